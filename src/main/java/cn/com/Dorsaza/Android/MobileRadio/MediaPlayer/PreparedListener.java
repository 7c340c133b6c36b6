/*
 * Runs when a VideoPlayer's MediaPlayer finishes asynchronous preparation: it sizes the video
 * surface if one is attached, reports the end of preparation and starts playback through the
 * owner.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer;

import android.media.MediaPlayer;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayer owner;

    PreparedListener(VideoPlayer player) {
        owner = player;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        // Resetting retryCount gives updateVideoSize its full 30 retries for this player.
        if (owner.surfaceView != null) {
            owner.retryCount = 0;
            owner.updateVideoSize();
        }

        if (owner.isPlaying()) {
            mediaPlayer.stop();
        }
        // The shared Wi-Fi lock is released once playback is about to begin.
        if (Bibimbap.getInstance().getWifiLockHelper().isActive())
            Bibimbap.getInstance().getWifiLockHelper().deactivate();
        owner.notifyEnd();
        owner.startPlayback();
        mediaPlayer.start();
    }
}
