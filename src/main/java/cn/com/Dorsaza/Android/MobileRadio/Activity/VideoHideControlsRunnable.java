package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * Acts only when the status bar is VISIBLE (0); both bars become INVISIBLE (4), keeping their
 * layout space.
 */
class VideoHideControlsRunnable implements Runnable {
    final VideoActivity activity;

    VideoHideControlsRunnable(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void run() {
        if (this.activity.statusBar.getVisibility() == 0) {
            this.activity.statusBar.setVisibility(4);
            this.activity.controlBar.setVisibility(4);
        }
    }
}
