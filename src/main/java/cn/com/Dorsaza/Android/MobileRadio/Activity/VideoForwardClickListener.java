package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Jumps to the neighbouring item forwards.
 */
class VideoForwardClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoForwardClickListener(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.playAdjacent(true);
    }
}
