/*
 * Retries loading the user's profile by having the modify screen request the user info again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class ModifyUserInfoReloadListener implements RetryListener {
    final UserModifyActivity activity;

    ModifyUserInfoReloadListener(UserModifyActivity userModifyActivity) {
        this.activity = userModifyActivity;
    }

    @Override
    public void onRetry() {
        this.activity.requestUserInfo();
    }
}
