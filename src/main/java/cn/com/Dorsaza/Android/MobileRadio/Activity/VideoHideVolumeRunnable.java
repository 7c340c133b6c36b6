/*
 * Restores the progress bar in place of the volume bar when run.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Swaps the visible volume bar back to the progress bar.
 */
class VideoHideVolumeRunnable implements Runnable {
    final VideoActivity activity;

    VideoHideVolumeRunnable(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing changes unless the volume bar is showing, so running after the bar is already
        // hidden has no effect.
        if (this.activity.volumeBar.getVisibility() == View.VISIBLE) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.volumeBar.setVisibility(View.INVISIBLE);
        }
    }
}
