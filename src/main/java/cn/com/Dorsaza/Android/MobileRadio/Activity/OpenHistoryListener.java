/*
 * Opens the history screen from the More tab after marking navigator entry 3 as read.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class OpenHistoryListener implements android.view.View.OnClickListener {
    final TabMoreActivity activity;

    OpenHistoryListener(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    public void onClick(View view) {
        // Index 3 is the history entry; favorites use 1 and downloads use 2.
        activity.navigator.markRead(3);
        Intent intent = new Intent();
        intent.setClass(activity, UserHistoryActivity.class);
        activity.startActivity(intent);
    }
}
