/*
 * Search button handler on the home tab that starts SearchActivity with an explicit intent
 * carrying no extras; the home activity is not finished here.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class TabHomeSearchClickListener implements View.OnClickListener {
    final TabHomeActivity activity;

    TabHomeSearchClickListener(TabHomeActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        final Intent intent = new Intent();
        intent.setClass(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
