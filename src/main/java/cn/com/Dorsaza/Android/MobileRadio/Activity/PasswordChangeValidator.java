/*
 * Answers a retry check with the password change form's check, so invalid input blocks the retry.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryChecker;

class PasswordChangeValidator implements RetryChecker {
    final UserPasswordChangeActivity activity;

    PasswordChangeValidator(UserPasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canRetry() {
        return this.activity.validateForm();
    }
}
