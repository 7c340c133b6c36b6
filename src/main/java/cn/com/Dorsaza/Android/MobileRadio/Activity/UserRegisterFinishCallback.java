/*
 * Finishes the register screen when the cancel listener fires, with no other cleanup.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class UserRegisterFinishCallback implements CancelListener {
    final UserRegisterActivity activity;

    UserRegisterFinishCallback(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        this.activity.finish();
    }
}
