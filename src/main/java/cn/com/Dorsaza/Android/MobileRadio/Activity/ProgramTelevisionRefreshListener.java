package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramTelevisionRefreshListener implements View.OnClickListener {

    private final ProgramTelevisionActivity activity;

    ProgramTelevisionRefreshListener(ProgramTelevisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The refresh button restarts video playback.
        activity.playVideo();
    }
}
