/*
 * Closes the profile modify screen when the cancel callback fires, without saving anything.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class ModifyCancelListener implements CancelListener {
    final UserModifyActivity activity;

    ModifyCancelListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        this.activity.finish();
    }
}
