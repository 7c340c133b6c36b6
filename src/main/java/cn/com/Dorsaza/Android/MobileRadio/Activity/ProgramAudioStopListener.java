package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramAudioStopListener implements View.OnClickListener {

    private final ProgramAudioActivity activity;

    ProgramAudioStopListener(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stop button only opens the error dialog; playback is not touched here.
        activity.errorDialog.show();
    }
}
