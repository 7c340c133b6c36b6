package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramAudioNextListener implements View.OnClickListener {

    private final ProgramAudioActivity activity;

    ProgramAudioNextListener(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Steps to the next episode; nothing happens when there is none.
        if (activity.episodeController.playNext()) {
            // Both calls run only when playNext returned true. delayedCheck is called before
            // play(true).
            activity.delayedCheck();
            activity.play(true);
        }
    }
}
