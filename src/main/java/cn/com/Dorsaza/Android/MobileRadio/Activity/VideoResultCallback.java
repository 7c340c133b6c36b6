package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.action.LoadCallback;

/**
 * On error the code is shown and playback never starts; on success listeners are bound before
 * play.
 */
class VideoResultCallback implements LoadCallback {
    final VideoActivity activity;

    VideoResultCallback(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onLoad(String result, boolean error, String code) {
        if (error) {
            this.activity.showErrorDialog(code);
            return;
        }
        this.activity.bindControlListeners();
        this.activity.mediaPlayer.setMediaUrl(result);
        // The playing flag is cleared two seconds (2000 ms) after playback starts.
        new Handler().postDelayed(new VideoDelayedHideRunnable(this), 2000);
    }
}
