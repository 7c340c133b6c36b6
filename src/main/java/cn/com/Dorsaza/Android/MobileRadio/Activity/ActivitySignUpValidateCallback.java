/*
 * Decides whether a sign-up retry may go ahead: the form must report a logged-in user and also
 * pass validateForm.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryChecker;

class ActivitySignUpValidateCallback implements RetryChecker {
    final ActivitySignUpActivity activity;

    ActivitySignUpValidateCallback(ActivitySignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canRetry() {
        // && short-circuits, so validateForm is skipped whenever checkLogin returns false.
        return this.activity.contentForm.checkLogin() && this.activity.contentForm.validateForm();
    }
}
