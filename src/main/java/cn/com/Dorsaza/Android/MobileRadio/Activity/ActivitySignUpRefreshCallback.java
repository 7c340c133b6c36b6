/*
 * Hands a retry back to the sign-up activity, whose submitSignUp sends the request again; the
 * class keeps only that activity reference.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

/**
 * A retry posts the filled sign-up form.
 */
class ActivitySignUpRefreshCallback implements RetryListener {
    final ActivitySignUpActivity activity;

    ActivitySignUpRefreshCallback(ActivitySignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.submitSignUp();
    }
}
