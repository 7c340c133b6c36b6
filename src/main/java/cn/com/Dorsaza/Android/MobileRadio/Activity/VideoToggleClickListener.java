/*
 * Shows or hides the controls through toggleControls and then calls scheduleHideControls after the
 * toggle.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class VideoToggleClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoToggleClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleControls();
        this.activity.scheduleHideControls();
    }
}
