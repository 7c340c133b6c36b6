/*
 * Retry handler for the audio program screen: each retry calls the activity's loadEpisode again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class ProgramAudioReloadCallback implements RetryListener {

    private final ProgramAudioActivity activity;

    ProgramAudioReloadCallback(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadEpisode();
    }
}
