/*
 * Fires while a HaloView is held: each run counts one repeat, asks for a vibration, reschedules
 * the view's repeatRunnable 500 ms later and calls onRepeat.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

class HaloRunnable
        implements Runnable
{

    final HaloView view;

    HaloRunnable(HaloView haloView)
    {
        view = haloView;
    }

    @Override
    public void run()
    {
        view.repeatCount = view.repeatCount + 1;
        Bibimbap.getInstance().getVibratorHelper().vibrate(100);
        // Removing first keeps at most one pending repeat in the queue.
        view.removeCallbacks(view.repeatRunnable);
        view.postDelayed(view.repeatRunnable, 500L);
        view.onRepeat();
    }
}
