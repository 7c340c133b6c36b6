package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * Reaches the activity through the callback that posted it.
 */
class VideoDelayedHideRunnable implements Runnable {
    final VideoResultCallback owner;

    VideoDelayedHideRunnable(VideoResultCallback owner2) {
        this.owner = owner2;
    }

    @Override
    public void run() {
        this.owner.activity.setPlaying(false);
    }
}
