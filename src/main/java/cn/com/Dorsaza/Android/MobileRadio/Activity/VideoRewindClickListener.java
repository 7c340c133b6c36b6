/*
 * Moves playback backward by calling playAdjacent(false), the counterpart of
 * VideoForwardClickListener.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class VideoRewindClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoRewindClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.playAdjacent(false);
    }
}
