/*
 * Opens the registration screen from the More tab. Unlike the other entries, it marks nothing on
 * the navigator.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class OpenRegisterListener implements android.view.View.OnClickListener {
    final TabMoreActivity activity;

    OpenRegisterListener(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, UserRegisterActivity.class);
        activity.startActivity(intent);
    }
}
