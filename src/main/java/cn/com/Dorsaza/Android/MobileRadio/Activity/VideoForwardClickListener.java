/*
 * Moves playback forward by calling playAdjacent(true); VideoRewindClickListener passes false for
 * the other direction.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class VideoForwardClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoForwardClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.playAdjacent(true);
    }
}
