/*
 * Register button handler that opens UserRegisterActivity; unlike the other more-tab rows it does
 * not call navigator.select first.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class TabMoreRegisterClickListener implements View.OnClickListener {
    final TabMoreActivity activity;

    TabMoreRegisterClickListener(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        final Intent intent = new Intent();
        intent.setClass(activity, UserRegisterActivity.class);
        activity.startActivity(intent);
    }
}
