package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.EndListener;

/**
 * At the end of playback the playing flag is cleared and the hide timer restarted.
 */
class VideoEndCallback implements EndListener {
    final VideoActivity activity;

    VideoEndCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd() {
        // The flag is written directly rather than through setPlaying, and then the hide timer is
        // restarted.
        this.activity.playing = false;
        this.activity.scheduleHideControls();
    }
}
