/*
 * Ends the login screen once login succeeds and reports that success to the screen that started
 * it.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.app.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.LoginSuccessListener;

class LoginResultListener implements LoginSuccessListener {
    final UserLoginActivity activity;

    LoginResultListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoggedIn() {
        // The caller's onActivityResult reads RESULT_OK as a successful login.
        this.activity.setResult(Activity.RESULT_OK);
        // Finish comes after setResult, so the result is already set when the screen closes.
        this.activity.finish();
    }
}
