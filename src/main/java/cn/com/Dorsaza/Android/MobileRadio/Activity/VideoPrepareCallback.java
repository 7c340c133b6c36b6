package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.PrepareListener;

/**
 * On prepare it resets the time views and records the play history.
 */
class VideoPrepareCallback implements PrepareListener {
    final VideoActivity activity;

    VideoPrepareCallback(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onPrepare() {
        this.activity.resetDurationViews();
        this.activity.recordPlayHistory();
    }
}
