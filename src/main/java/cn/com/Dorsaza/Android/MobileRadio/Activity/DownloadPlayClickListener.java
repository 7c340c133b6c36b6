/*
 * Play/pause button for downloads. When idle it plays the selected download; when playing it sends
 * operation 1 through sendOperation.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;

class DownloadPlayClickListener implements android.view.View.OnClickListener {
    final UserDownloadActivity activity;

    DownloadPlayClickListener(UserDownloadActivity userdownloadactivity) {
        activity = userdownloadactivity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.controlBar.isPlaying())
        {
            // With no download selected, the click does nothing.
            if (activity.downloadManager.getSelected() != null)
            {
                activity.play(false);
            }
        } else
        {
            activity.sendOperation(1, new IntentExtra[0]);
        }
    }
}
