/*
 * Retries a password change by having the password change screen submit the request again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class PasswordChangeRefreshListener implements RetryListener {
    final UserPasswordChangeActivity activity;

    PasswordChangeRefreshListener(UserPasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.submitPasswordChange();
    }
}
