/*
 * Retries the registration dictionary load by having the registration screen request it again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class RegisterRefreshListener implements RetryListener {
    final UserRegisterActivity activity;

    RegisterRefreshListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.requestDictionary();
    }
}
