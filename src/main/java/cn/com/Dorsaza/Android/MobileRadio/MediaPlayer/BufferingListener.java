/*
 * Relays MediaPlayer buffering percentages (0 to 100) to its VideoPlayer, both through
 * notifyPosition and as an EXTRA_STATE message with code -4 carrying EXTRA_PROGRESS.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer;

import android.media.MediaPlayer;

import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoPlayer owner;

    BufferingListener(VideoPlayer player) {
        owner = player;
    }

    public void onBufferingUpdate(MediaPlayer player, int percent) {
        owner.notifyPosition(percent);
        owner.notifyMessage("EXTRA_STATE", -4, new IntentExtra("EXTRA_PROGRESS",
                percent));
    }
}
