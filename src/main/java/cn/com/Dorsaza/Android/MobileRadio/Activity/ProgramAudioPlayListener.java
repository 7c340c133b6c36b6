package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramAudioPlayListener implements View.OnClickListener {

    private final ProgramAudioActivity activity;

    ProgramAudioPlayListener(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Despite the class name, this steps to the previous episode; nothing happens when there
        // is none.
        if (activity.episodeController.playPrevious()) {
            activity.delayedCheck();
            activity.togglePlayback(true);
        }
    }
}
