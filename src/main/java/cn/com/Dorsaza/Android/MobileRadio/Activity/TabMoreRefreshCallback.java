/*
 * Login success handler for the more tab; each successful login calls TabMoreActivity's
 * showLoggedIn.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.LoginSuccessListener;

class TabMoreRefreshCallback implements LoginSuccessListener {
    final TabMoreActivity activity;

    TabMoreRefreshCallback(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onLoggedIn() {
        activity.showLoggedIn();
    }
}
