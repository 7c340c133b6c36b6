package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * A tap beside the picture shows or hides the control bars too.
 */
class VideoUnlockClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoUnlockClickListener(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleControls();
    }
}
