/*
 * Feedback row handler: it selects navigator item 8, then opens UserFeedbackActivity with an
 * explicit intent and no extras.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class TabMoreFeedbackClickListener implements View.OnClickListener {
    final TabMoreActivity activity;

    TabMoreFeedbackClickListener(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        // Selection runs first, so the navigator is updated even if starting the activity fails.
        activity.navigator.select(8);
        
        final Intent intent = new Intent();
        intent.setClass(activity, UserFeedbackActivity.class);
        activity.startActivity(intent);
    }
}
