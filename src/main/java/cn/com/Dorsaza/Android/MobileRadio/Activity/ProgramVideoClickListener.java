package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramVideoClickListener implements View.OnClickListener {
    final ProgramVideoActivity activity;

    ProgramVideoClickListener(ProgramVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the cover first when the current program has no stream URL, then always calls
     * playVideo, whether or not a URL exists.
     */
    @Override public void onClick(final View v) {
        if (activity.getCurrentProgram().getStreamUrl() == null) {
            activity.coverPresenter.show();
        }
        activity.playVideo();
    }
}
