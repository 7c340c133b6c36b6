/*
 * Retries fetching the security question by having the forgotten-password screen request it again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class PasswordForgetRefreshListener implements RetryListener {
    final UserPasswordForgetActivity activity;

    PasswordForgetRefreshListener(UserPasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.requestQuestion();
    }
}
