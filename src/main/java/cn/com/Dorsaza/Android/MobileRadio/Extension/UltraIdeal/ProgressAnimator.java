/*
 * Drives a CircleProgressBar's main progress one step at a time: a ProgressTask posts ticks to the
 * ProgressHandler, which advances currentProgress while running is true.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.os.Handler;

import java.util.Timer;

class ProgressAnimator
{
    public Handler handler;

    final CircleProgressBar bar;
    public boolean running;
    public Timer timer;
    public ProgressTask task;

    public float currentProgress;
    public int startProgress;
    public int duration;

    public ProgressAnimator(CircleProgressBar circleProgressBar)
    {
        bar = circleProgressBar;
        handler = new ProgressHandler(this);
        running = false;
        timer = new Timer();
        startProgress = 0;
        duration = 50;
        currentProgress = 0.0F;
    }

    /**
     * A second call returns at once. Cancelling the task stops further ticks, and any tick already
     * queued is ignored by the handler because running is now false.
     */
    public synchronized void stop()
    {
        if (!running)
            return;
        running = false;
        bar.targetProgress = startProgress;
        bar.setMainProgress(0);
        bar.setSubProgress(0);
        if (task != null)
        {
            task.cancel();
            task = null;
        }
    }

}
