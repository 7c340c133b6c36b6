/*
 * Calls the same toggleLock as VideoLockClickListener, so lock and unlock share one toggle.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class VideoUnlockClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoUnlockClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleLock();
    }
}
