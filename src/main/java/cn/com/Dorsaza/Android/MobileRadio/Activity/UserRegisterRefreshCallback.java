package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

/**
 * Each retry re-sends the whole registration request through submitRegister.
 */
class UserRegisterRefreshCallback implements RetryListener {
    final UserRegisterActivity activity;

    UserRegisterRefreshCallback(UserRegisterActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onRetry() {
        this.activity.submitRegister();
    }
}
