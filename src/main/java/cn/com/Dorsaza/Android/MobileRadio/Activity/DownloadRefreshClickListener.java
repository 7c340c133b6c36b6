/*
 * Click handler that only shows the activity's errorDialog; it does not start a reload by itself.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class DownloadRefreshClickListener implements android.view.View.OnClickListener {
    final UserDownloadActivity activity;

    DownloadRefreshClickListener(UserDownloadActivity userdownloadactivity) {
        activity = userdownloadactivity;
    }

    @Override
    public void onClick(View view) {
        activity.errorDialog.show();
    }
}
