package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Confirm handler for the error dialog on the audio program screen. The clicked view is ignored.
 */
class ProgramAudioErrorConfirmListener implements View.OnClickListener {

    private final ProgramAudioActivity activity;

    ProgramAudioErrorConfirmListener(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Confirming the error dialog only calls its show again; playback is not touched here.
        activity.errorDialog.show();
    }
}
