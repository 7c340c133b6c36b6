/*
 * Clicking the status bar only restarts the controls' hide scheduling through
 * scheduleHideControls.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class VideoStatusBarClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoStatusBarClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.scheduleHideControls();
    }
}
