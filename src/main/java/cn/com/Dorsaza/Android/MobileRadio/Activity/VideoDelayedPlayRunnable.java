package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * Starts playback when run from a posted delay.
 */
class VideoDelayedPlayRunnable implements Runnable {
    final VideoActivity activity;

    VideoDelayedPlayRunnable(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity is read at run time, so it acts on its current state.
        this.activity.setPlaying(false);
    }
}
