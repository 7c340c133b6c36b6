/*
 * Receives MediaPlayer info events for a VideoPlayer and ignores them; returning false marks each
 * event as unhandled.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer;

import android.media.MediaPlayer;

class InfoListener implements MediaPlayer.OnInfoListener {
    final VideoPlayer owner;

    InfoListener(VideoPlayer player) {
        owner = player;
    }

    public boolean onInfo(MediaPlayer player, int what, int extra) {
        return false;
    }
}
