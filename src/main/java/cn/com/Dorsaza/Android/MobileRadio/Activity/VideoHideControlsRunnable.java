package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Acts only when the status bar is VISIBLE; both bars become INVISIBLE, keeping their
 * layout space.
 */
class VideoHideControlsRunnable implements Runnable {
    final VideoActivity activity;

    VideoHideControlsRunnable(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.statusBar.getVisibility() == View.VISIBLE) {
            this.activity.statusBar.setVisibility(View.INVISIBLE);
            this.activity.controlBar.setVisibility(View.INVISIBLE);
        }
    }
}
