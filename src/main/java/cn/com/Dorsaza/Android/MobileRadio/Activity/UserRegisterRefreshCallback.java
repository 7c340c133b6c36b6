/*
 * Sends the register request again on retry by calling submitRegister on the activity; it holds no
 * state beyond that reference.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class UserRegisterRefreshCallback implements RetryListener {
    final UserRegisterActivity activity;

    UserRegisterRefreshCallback(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.submitRegister();
    }
}
