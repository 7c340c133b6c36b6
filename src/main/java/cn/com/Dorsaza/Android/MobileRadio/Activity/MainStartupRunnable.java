package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

/**
 * The program dialog shows only after the first run and once the user has agreed; the login dialog
 * always shows last.
 */
class MainStartupRunnable implements Runnable {
        final MainActivity activity;
    MainStartupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!Bibimbap.getInstance().getStatistics().isFirstRun() && Bibimbap.getInstance().getStatistics().isAgreed()) {
            activity.showProgramDialog();
        }
        if (Bibimbap.getInstance().getPreferences().isNoticeEnabled()) {
            activity.showNoticeDialog();
        }
        activity.showLoginDialog();
    }
}
