/*
 * Receives the resolved stream URL for the video screen and starts playback after a delay.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.action.LoadCallback;

class VideoResultCallback implements LoadCallback {
    final VideoActivity activity;

    VideoResultCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad(String result, boolean error, String code) {
        // On error, the code string is shown in a dialog, and no listeners are bound and no URL is
        // set.
        if (error) {
            this.activity.showErrorDialog(code);
            return;
        }
        // Control listeners are bound only after a successful load, before the URL is handed to
        // the player.
        this.activity.bindControlListeners();
        this.activity.mediaPlayer.setMediaUrl(result);
        // Playback starts two seconds (2000 ms) after the stream URL resolves.
        new Handler().postDelayed(new VideoStreamPlayRunnable(this), 2000);
    }
}
