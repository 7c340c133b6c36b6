/*
 * Font size row handler that selects navigator item 5 and opens NewsFontSizeActivity through the
 * Intent(context, class) constructor.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class TabMoreFontSizeClickListener implements View.OnClickListener {
    final TabMoreActivity activity;

    TabMoreFontSizeClickListener(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        activity.navigator.select(5);
        activity.startActivity(new Intent(activity, NewsFontSizeActivity.class));
    }
}
