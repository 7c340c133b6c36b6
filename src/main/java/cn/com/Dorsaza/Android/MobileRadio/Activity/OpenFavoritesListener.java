/*
 * Opens the favorites screen from the More tab after marking navigator entry 1 as read.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class OpenFavoritesListener implements android.view.View.OnClickListener {
    final TabMoreActivity activity;

    OpenFavoritesListener(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    public void onClick(View view) {
        // Index 1 is the favorites entry; downloads use 2 and history uses 3.
        activity.navigator.markRead(1);
        Intent intent = new Intent();
        intent.setClass(activity, UserFavoriteActivity.class);
        activity.startActivity(intent);
    }
}
