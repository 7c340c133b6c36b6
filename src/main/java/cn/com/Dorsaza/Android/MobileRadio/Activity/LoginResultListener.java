package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.LoginSuccessListener;

/**
 * Returns to the caller after a successful login.
 */
class LoginResultListener implements LoginSuccessListener {
    final UserLoginActivity activity;

    LoginResultListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoggedIn() {
        // -1 is Activity.RESULT_OK, which the caller's onActivityResult reads as a successful
        // login.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
