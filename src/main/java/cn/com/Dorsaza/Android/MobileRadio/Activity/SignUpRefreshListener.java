/*
 * Retries the sign-up request by having the sign-up screen start it again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class SignUpRefreshListener implements RetryListener {
    final ActivitySignUpActivity activity;

    SignUpRefreshListener(ActivitySignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.startRequest();
    }
}
