/*
 * Shows or hides the volume bar through the activity and restarts the controls' hide scheduling,
 * as the other video control clicks do.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Toggles the volume bar.
 */
class VideoVolumeClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoVolumeClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleVolumeBar();
        this.activity.scheduleHideControls();
    }
}
