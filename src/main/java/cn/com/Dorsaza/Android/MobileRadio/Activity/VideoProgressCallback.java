/*
 * On each player tick, posts a progress refresh to the main thread.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;
import android.os.Looper;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.TickListener;

class VideoProgressCallback implements TickListener {
    final VideoActivity activity;

    VideoProgressCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick() {
        // Ticks are skipped while the user drags the seek bar (touching) or when there is no
        // player, so a drag position is not overwritten.
        if (!this.activity.touching && this.activity.mediaPlayer != null) {
            // A Handler on the main looper is used because the runnable changes views.
            new Handler(Looper.getMainLooper()).post(new VideoProgressUpdateRunnable(this));
        }
    }
}
