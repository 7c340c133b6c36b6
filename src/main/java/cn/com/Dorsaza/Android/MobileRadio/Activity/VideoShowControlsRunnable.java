package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * Despite its name, this swaps the visible volume bar back to the progress bar.
 */
class VideoShowControlsRunnable implements Runnable {
    final VideoActivity activity;

    VideoShowControlsRunnable(VideoActivity activity2) {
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
