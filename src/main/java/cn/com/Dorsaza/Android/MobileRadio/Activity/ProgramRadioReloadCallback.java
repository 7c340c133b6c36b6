/*
 * Retry handler for the radio program screen: each retry calls the activity's loadLive again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class ProgramRadioReloadCallback implements RetryListener {

    private final ProgramRadioActivity activity;

    ProgramRadioReloadCallback(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadLive();
    }
}
