package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

/**
 * Logs the user out in the profile holder first, and only then updates the activity to show the logged-out
 * state.
 */
class LogoutListener implements android.view.View.OnClickListener {
    final TabMoreActivity activity;

    LogoutListener(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    public void onClick(View view) {
        Bibimbap.getInstance().getProfileHolder().logout();
        activity.showLoggedOut();
    }
}
