package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramAudioPreviousListener implements View.OnClickListener {

    private final ProgramAudioActivity activity;

    ProgramAudioPreviousListener(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Steps to the previous episode; nothing happens when there is none.
        if (activity.episodeController.playPrevious()) {
            // Both calls run only when playPrevious returned true. delayedCheck is called before
            // play(true), as in the next button.
            activity.delayedCheck();
            activity.play(true);
        }
    }
}
