/*
 * Decides, for one RetryingTask, whether a response may be retried, keeping the retry count across
 * calls.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.core;

import cn.com.Dorsaza.Android.MobileRadio.xml.handler.ResponseHandler;

public class RetryLimiter {
    final RetryingTask owner;
    private int retryCount;
    private final int maxRetries;
    public RetryLimiter(RetryingTask owner){
        this.owner=owner;
        this.maxRetries=2;
        this.retryCount=0;
    }
    /**
     * Example: a failed handler is set to status 2, so the first call returns true and raises the
     * count to 1, and a second call returns false; a handler at status 0 never gets a retry.
     */
    public boolean allowRetry( ResponseHandler handler){
        boolean result=true;
        if (!handler.isSuccess()){
            handler.setStatus(2);
        }
        // No retry once the status is 0; otherwise a single retry is allowed
        if (handler.getStatus()== 0||this.retryCount>= 1){
            result=false;
        }else {
            this.retryCount++;
        }

        return result;
    }

}
