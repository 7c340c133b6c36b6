/*
 * Closes the forgotten-password screen when the cancel callback fires, without sending anything.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class PasswordForgetCancelListener implements CancelListener {
    final UserPasswordForgetActivity activity;

    PasswordForgetCancelListener(UserPasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        this.activity.finish();
    }
}
