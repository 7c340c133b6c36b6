package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramVideoClickListener implements View.OnClickListener {
    final ProgramVideoActivity activity;

    ProgramVideoClickListener(ProgramVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Selects the first episode when the program has no current episode yet, then always calls
     * playVideo, whether or not a URL exists.
     */
    @Override public void onClick(final View v) {
        if (activity.getCurrentProgram().getCurrent() == null) {
            activity.episodeNavigator.selectFirst();
        }
        activity.playVideo();
    }
}
