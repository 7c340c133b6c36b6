/*
 * About row handler on the more tab: it marks item 9 in the navigator, then starts AboutActivity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class TabMoreAboutClickListener implements View.OnClickListener {
    final TabMoreActivity activity;

    TabMoreAboutClickListener(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        // Each more-tab row passes its own index to navigator.select, such as 9 here and 6 for the
        // cache row.
        activity.navigator.select(9);
        
        final Intent intent = new Intent();
        intent.setClass(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
}
