/*
 * Retries loading the user's profile by having the modify screen request the user info, just as
 * ModifyUserInfoReloadListener does.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class ModifyUserInfoRetryListener implements RetryListener {
    final UserModifyActivity activity;

    ModifyUserInfoRetryListener(UserModifyActivity userModifyActivity) {
        this.activity = userModifyActivity;
    }

    @Override
    public void onRetry() {
        this.activity.requestUserInfo();
    }
}
