package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * Swaps the visible volume bar back to the progress bar.
 */
class VideoHideVolumeRunnable implements Runnable {
    final VideoActivity activity;

    VideoHideVolumeRunnable(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void run() {
        if (this.activity.volumeBar.getVisibility() == 0) {
            this.activity.progressBar.setVisibility(0);
            this.activity.volumeBar.setVisibility(4);
        }
    }
}
