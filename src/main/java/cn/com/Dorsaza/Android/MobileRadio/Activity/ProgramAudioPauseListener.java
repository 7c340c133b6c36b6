package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramAudioPauseListener implements View.OnClickListener {

    private final ProgramAudioActivity activity;

    ProgramAudioPauseListener(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Despite the class name, this steps to the next episode; nothing happens when there is
        // none.
        if (activity.episodeController.playNext()) {
            activity.delayedCheck();
            activity.togglePlayback(true);
        }
    }
}
