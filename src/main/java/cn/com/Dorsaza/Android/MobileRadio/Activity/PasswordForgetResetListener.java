/*
 * Retries a password reset by having the forgotten-password screen submit the reset again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class PasswordForgetResetListener implements RetryListener {
    final UserPasswordForgetActivity activity;

    PasswordForgetResetListener(UserPasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.submitReset();
    }
}
