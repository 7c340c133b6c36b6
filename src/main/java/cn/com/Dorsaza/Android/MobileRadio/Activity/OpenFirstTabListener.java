/*
 * Click handler that only marks navigator entry 0 as read; it starts no activity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class OpenFirstTabListener implements android.view.View.OnClickListener {
    final TabMoreActivity activity;

    OpenFirstTabListener(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    public void onClick(View view) {
        activity.navigator.markRead(0);
    }
}
