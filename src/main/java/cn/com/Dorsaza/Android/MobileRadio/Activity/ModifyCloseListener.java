/*
 * Closes the profile modify screen when the finish callback fires, for example after its result
 * dialog.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.FinishListener;

class ModifyCloseListener implements FinishListener {
    final UserModifyActivity activity;

    ModifyCloseListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.finish();
    }
}
