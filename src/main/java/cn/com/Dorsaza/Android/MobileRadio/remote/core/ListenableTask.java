/*
 * Wraps AsyncTask so that subclasses override runTask for the background work and its Resettable
 * result reaches every registered ResultListener. doInBackground forwards to runTask, and
 * onPostExecute forwards to onResult, which notifies the listeners.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.core;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import java.util.Vector;

public class ListenableTask extends AsyncTask {
    private Vector listeners=new Vector();
    public synchronized void addListener(ResultListener l){
        this.listeners.addElement(l);
    }
    protected void notifyListeners(Resettable model){
        synchronized (this){
            @SuppressWarnings("unchecked")
            Vector clone=(Vector)listeners.clone();
            for (int i=0;i<clone.size();i++){
                ResultListener listener=(ResultListener)clone.elementAt(i);
                listener.onEvent(model);
            }
        }
    }


    /**
     * Returns null by default, so listeners receive a null event unless a subclass overrides this.
     */
    protected Resettable runTask(Void...params){
        return null;
    }

    protected void onResult(Resettable result){
        this.notifyListeners(result);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AsyncTask executeTask(Void ...params){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            // From API 11, tasks run in parallel on the shared pool instead of the serial default.
            return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,params);
        }else {
            return execute(params);
        }
    }
    @Override
    protected  Object doInBackground(Object[]parms){
        return this.runTask((Void[])parms);
    }
    @Override
    protected void onPostExecute(Object result){
        this.onResult((Resettable) result);
    }
}
