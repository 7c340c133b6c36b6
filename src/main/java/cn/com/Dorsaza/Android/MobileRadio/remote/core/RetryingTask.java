/*
 * Task that runs on ThreadPools.primaryExecutor from API 11, keeps the last result for later
 * reads, and owns one RetryLimiter that shouldRetry consults. The limiter is made once in the
 * constructor, so its count lasts for the life of the task and each instance gets at most one
 * approved retry.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.core;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import cn.com.Dorsaza.Android.MobileRadio.Application.ThreadPools;
import cn.com.Dorsaza.Android.MobileRadio.xml.handler.ResponseHandler;

public class RetryingTask extends ListenableTask {
    /**
     * Only read and written through its accessors here; the limiter keeps its own count.
     */
    private int retries;
    private RetryLimiter limiter;
    private Resettable result;

    public RetryingTask(){
        this.initLimiter();
    }
    private void initLimiter(){
        this.limiter=new RetryLimiter(this);
    }
    public int getRetries(){
        return this.retries;
    }
    public void setRetries(int retries){
        this.retries=retries;
    }
    /**
     * The event of the last finished run, or null before one finished.
     */
    public Resettable getResult(){
        return this.result;
    }
    @Override
    protected void onResult(Resettable result){
        // Stored before notifying, so a listener that calls getResult sees this result.
        this.result=result;
        super.onResult(result);
    }
    protected boolean shouldRetry(ResponseHandler handler){
        return this.limiter.allowRetry(handler);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AsyncTask executeTask(Void...params){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            return executeOnExecutor(ThreadPools.primaryExecutor,params);
        }else {
            return execute(params);
        }
    }
}
