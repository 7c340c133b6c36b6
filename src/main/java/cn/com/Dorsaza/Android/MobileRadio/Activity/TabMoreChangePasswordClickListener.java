/*
 * Change-password row handler: it selects navigator item 1, then opens UserPasswordChangeActivity
 * with an explicit intent and no extras.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class TabMoreChangePasswordClickListener implements View.OnClickListener {
    final TabMoreActivity activity;

    TabMoreChangePasswordClickListener(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        // Selection runs first, so the navigator is updated even if starting the activity fails.
        activity.navigator.select(1);

        final Intent intent = new Intent();
        intent.setClass(activity, UserPasswordChangeActivity.class);
        activity.startActivity(intent);
    }
}
