/*
 * Closes the profile modify screen when this cancel callback fires, just as ModifyCancelListener
 * does.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class ModifyReloadCancelListener implements CancelListener {
    final UserModifyActivity activity;

    ModifyReloadCancelListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        this.activity.finish();
    }
}
