/*
 * Answers a retry check with the modify screen's form check, so a form that fails validation
 * blocks the retry.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryChecker;

class ModifyValidator implements RetryChecker {
    final UserModifyActivity activity;

    ModifyValidator(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canRetry() {
        return this.activity.validateForm();
    }
}
