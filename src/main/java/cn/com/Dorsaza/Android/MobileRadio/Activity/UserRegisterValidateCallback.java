/*
 * Allows a register retry only when the activity's validateForm returns true; unlike the sign-up
 * and vote checks, no login check is made.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryChecker;

class UserRegisterValidateCallback implements RetryChecker {
    final UserRegisterActivity activity;

    UserRegisterValidateCallback(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canRetry() {
        return this.activity.validateForm();
    }
}
