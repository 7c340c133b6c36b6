/*
 * Closes the forgotten-password screen when the finish callback fires, for example after its
 * result dialog.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.FinishListener;

class PasswordForgetCloseListener implements FinishListener {
    final UserPasswordForgetActivity activity;

    PasswordForgetCloseListener(UserPasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.finish();
    }
}
