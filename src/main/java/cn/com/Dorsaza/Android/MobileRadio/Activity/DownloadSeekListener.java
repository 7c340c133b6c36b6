/*
 * Seek callback for download playback. It forwards the position as EXTRA_SEEK with operation 3
 * through the activity's sendOperation.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;

class DownloadSeekListener implements cn.com.Dorsaza.Android.MobileRadio.action.SeekCallback {
    final UserDownloadActivity activity;

    DownloadSeekListener(UserDownloadActivity userdownloadactivity) {
        activity = userdownloadactivity;
    }

    @Override
    public void onSeek(int i) {
        activity.sendOperation(3, new IntentExtra[] {
            new IntentExtra("EXTRA_SEEK", i)
        });
    }
}
