/*
 * Shows the profile-updated message when the save reports success, using the submit task's dialog,
 * which shows error messages as well.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

class ModifySuccessListener implements ResultListener {
    final UserModifyActivity activity;

    ModifySuccessListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent stateEvent) {
        this.activity.submitTask.showErrorDialog(this.activity.getString(R.string.user_modify_success));
    }
}
