/*
 * Answers a retry check with the forgotten-password form's check, so invalid input blocks the
 * retry.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryChecker;

class PasswordForgetValidator implements RetryChecker {
    final UserPasswordForgetActivity activity;

    PasswordForgetValidator(UserPasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canRetry() {
        return this.activity.validateForm();
    }
}
