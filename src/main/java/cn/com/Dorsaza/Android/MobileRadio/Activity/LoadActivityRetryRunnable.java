package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * Deferred call to enterApp on the load screen.
 */
class LoadActivityRetryRunnable implements Runnable {
    final LoadActivity activity;
    LoadActivityRetryRunnable(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.enterApp();
    }
}
