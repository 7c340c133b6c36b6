/*
 * Click handler for the navigation bar's search button; it starts SearchActivity from the bar's
 * activity without waiting for a result.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.content.Intent;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Activity.SearchActivity;

class SearchClickListener implements View.OnClickListener {
    final NavigationBar bar;

    SearchClickListener(NavigationBar navigationBar) {
        this.bar = navigationBar;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.bar.activity, SearchActivity.class);
        this.bar.activity.startActivity(intent);
    }
}
