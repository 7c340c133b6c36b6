/*
 * Cancel handler for the audio program screen that only finishes the activity and does no other
 * cleanup.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class ProgramAudioFinishCallback implements CancelListener {

    private final ProgramAudioActivity activity;

    ProgramAudioFinishCallback(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
