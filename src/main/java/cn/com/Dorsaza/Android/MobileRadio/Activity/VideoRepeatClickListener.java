package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Despite its name, the click toggles the volume bar, not repeat mode.
 */
class VideoRepeatClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoRepeatClickListener(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleVolumeBar();
        this.activity.scheduleHideControls();
    }
}
