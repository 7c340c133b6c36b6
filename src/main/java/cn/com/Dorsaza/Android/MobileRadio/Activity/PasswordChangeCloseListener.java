/*
 * Closes the password change screen when the finish callback fires, for example after its result
 * dialog.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.FinishListener;

class PasswordChangeCloseListener implements FinishListener {
    final UserPasswordChangeActivity activity;

    PasswordChangeCloseListener(UserPasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.finish();
    }
}
