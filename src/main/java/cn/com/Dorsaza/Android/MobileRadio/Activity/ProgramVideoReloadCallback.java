/*
 * Retry handler for the video program screen: each retry calls the activity's loadData again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class ProgramVideoReloadCallback implements RetryListener {

    private final ProgramVideoActivity activity;

    ProgramVideoReloadCallback(ProgramVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadData();
    }
}
