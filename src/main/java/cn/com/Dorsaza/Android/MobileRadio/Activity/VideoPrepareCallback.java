package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.PrepareListener;

/**
 * On prepare it resets the time views and records the play history.
 */
class VideoPrepareCallback implements PrepareListener {
    final VideoActivity activity;

    VideoPrepareCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        // Runs on every prepare, so each new item resets the time views and adds a history entry.
        this.activity.resetDurationViews();
        this.activity.recordPlayHistory();
    }
}
