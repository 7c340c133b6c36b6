/*
 * User info row handler: it selects navigator item 3, then opens UserInfoActivity with an explicit
 * intent and no extras.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class TabMoreUserInfoClickListener implements View.OnClickListener {
    final TabMoreActivity activity;

    TabMoreUserInfoClickListener(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        // Selection runs first, so the navigator is updated even if starting the activity fails.
        activity.navigator.select(3);

        final Intent intent = new Intent();
        intent.setClass(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }
}
