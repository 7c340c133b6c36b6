/*
 * Closes the registration screen when the finish callback fires, for example after its result
 * dialog.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.FinishListener;

class RegisterCloseListener implements FinishListener {
    final UserRegisterActivity activity;

    RegisterCloseListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.finish();
    }
}
