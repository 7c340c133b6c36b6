/*
 * Task whose background step returns the event from createResult, by default an empty ObjectEvent
 * with this task as its source; subclasses fill in the payload. From API 11 it runs on
 * ThreadPools.secondaryExecutor.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.core;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import cn.com.Dorsaza.Android.MobileRadio.Application.ThreadPools;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

public class ResultTask extends ListenableTask {
    protected ObjectEvent createResult(Void ...params ){
        return new ObjectEvent(this);
    }

    @Override
    protected Resettable runTask(Void...params){
        // Runs on the worker thread; the event then reaches listeners through onPostExecute.
        return  this.createResult(params);
    }
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AsyncTask executeTask(Void...params){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            return executeOnExecutor(ThreadPools.secondaryExecutor,params);
        }else {
            return execute(params);
        }
    }
}
