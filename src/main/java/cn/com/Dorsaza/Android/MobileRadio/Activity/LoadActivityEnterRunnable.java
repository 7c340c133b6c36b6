/*
 * Posted as a Runnable, it calls enterApp on the load activity when run.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class LoadActivityEnterRunnable implements Runnable {
    final LoadActivity activity;
    LoadActivityEnterRunnable(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.enterApp();
    }
}
