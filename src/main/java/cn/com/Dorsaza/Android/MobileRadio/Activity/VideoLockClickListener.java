/*
 * Toggles the video screen's lock by calling toggleLock; VideoUnlockClickListener makes the same
 * call.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class VideoLockClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoLockClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleLock();
    }
}
