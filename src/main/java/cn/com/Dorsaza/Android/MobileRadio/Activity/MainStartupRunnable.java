package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

/**
 * The automatic login runs only after the first run and once the user has agreed; the update check
 * always runs last.
 */
class MainStartupRunnable implements Runnable {
        final MainActivity activity;
    MainStartupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!Bibimbap.getInstance().getProfileHolder().isFirstRun() && Bibimbap.getInstance().getProfileHolder().isAgreed()) {
            activity.autoLogin();
        }
        if (Bibimbap.getInstance().getPreferences().isDeviceUnregistered()) {
            activity.registerDevice();
        }
        activity.checkUpdate();
    }
}
