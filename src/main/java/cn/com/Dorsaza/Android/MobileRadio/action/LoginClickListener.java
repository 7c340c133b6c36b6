/*
 * Click handler for the navigation bar's login button; it opens UserLoginActivity and expects a
 * result back.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.content.Intent;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Activity.UserLoginActivity;

class LoginClickListener implements View.OnClickListener {
    final NavigationBar bar;

    LoginClickListener(NavigationBar navigationBar) {
        this.bar = navigationBar;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.bar.activity, UserLoginActivity.class);
        // The hosting activity's onActivityResult receives the login outcome under request code
        // 901.
        this.bar.activity.startActivityForResult(intent, 901);
    }
}
