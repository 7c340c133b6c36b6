/*
 * Modify row handler: it selects navigator item 2, then opens UserModifyActivity with an explicit
 * intent and no extras.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class TabMoreModifyClickListener implements View.OnClickListener {
    final TabMoreActivity activity;

    TabMoreModifyClickListener(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        // Selection runs first, so the navigator is updated even if starting the activity fails.
        activity.navigator.select(2);

        final Intent intent = new Intent();
        intent.setClass(activity, UserModifyActivity.class);
        activity.startActivity(intent);
    }
}
