/*
 * Retries a profile save by having the modify screen submit the user info again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class ModifyRefreshListener implements RetryListener {
    final UserModifyActivity activity;

    ModifyRefreshListener(UserModifyActivity userModifyActivity) {
        this.activity = userModifyActivity;
    }

    @Override
    public void onRetry() {
        this.activity.submitUserInfo();
    }
}
