package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Toggles the control lock.
 */
class VideoLockClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoLockClickListener(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleLock();
    }
}
