/*
 * Handles MediaPlayer errors for a VideoPlayer: it stops playback with a state message, maps the
 * error code to a string resource, and reports that string. It returns false, so MediaPlayer also
 * calls the completion listener.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer;

import android.media.MediaPlayer;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayer owner;

    ErrorListener(VideoPlayer player) {
        owner = player;
    }

    public boolean onError(MediaPlayer player, int what, int extra) {
        owner.stop(true);
        int error = R.string.player_error_other;
        switch (what) {
        case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
            error = R.string.player_error_not_valid_for_progressive_playback;
            break;
        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            error = R.string.player_error_server_died;
            break;
        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
            error = R.string.player_error_unknown;
            break;
        }
        // When what equals -38, the error state message is skipped, though notifyBuffering still
        // reports the string.
        if (what != -38) {
            owner.notifyMessage("EXTRA_STATE", 6, new IntentExtra(
                    "EXTRA_ERROR", error));
        }
        owner.notifyBuffering(error);
        return false;
    }
}
