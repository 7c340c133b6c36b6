package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * Clears the playing flag when run from a posted delay.
 */
class VideoHideRunnable implements Runnable {
    final VideoActivity activity;

    VideoHideRunnable(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void run() {
        this.activity.setPlaying(false);
    }
}
