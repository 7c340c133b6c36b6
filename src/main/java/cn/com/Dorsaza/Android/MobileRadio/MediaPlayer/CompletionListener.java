/*
 * When the media ends, content id 1 restarts with a freshly created and prepared player, and any
 * other id stops without a state message; either way state 3 is then reported and notifyPrepare
 * runs.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayer owner;

    CompletionListener(VideoPlayer player) {
        owner = player;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        if (owner.getContentId() == 1) {
            owner.play(true);
        } else {
            owner.stop(false);
        }

        owner.notifyMessage("EXTRA_STATE", 3);
        owner.notifyPrepare();
    }
}
