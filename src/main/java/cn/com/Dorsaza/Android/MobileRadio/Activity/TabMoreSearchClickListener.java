/*
 * Search row handler on the more tab: it selects navigator item 7, then opens SearchActivity with
 * an explicit intent and no extras.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class TabMoreSearchClickListener implements View.OnClickListener {
    final TabMoreActivity activity;

    TabMoreSearchClickListener(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        // Selection runs first, so the navigator is updated even if starting the activity fails.
        activity.navigator.select(7);
        
        final Intent intent = new Intent();
        intent.setClass(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
