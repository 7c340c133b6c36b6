/*
 * Opens the downloads screen from the More tab after marking navigator entry 2 as read.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class OpenDownloadsListener implements android.view.View.OnClickListener {
    final TabMoreActivity activity;

    OpenDownloadsListener(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    public void onClick(View view) {
        // Index 2 is the downloads entry; favorites use 1, history uses 3, and the first entry
        // uses 0.
        activity.navigator.markRead(2);
        Intent intent = new Intent();
        intent.setClass(activity, UserDownloadActivity.class);
        activity.startActivity(intent);
    }
}
