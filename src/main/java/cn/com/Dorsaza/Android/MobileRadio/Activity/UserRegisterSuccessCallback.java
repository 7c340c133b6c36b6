/*
 * Reacts to a completed register request by showing the register success string through the
 * activity's submitTask; the StateEvent argument is not read.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

class UserRegisterSuccessCallback implements ResultListener {
    final UserRegisterActivity activity;

    UserRegisterSuccessCallback(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent event) {
        // The success text goes through showErrorDialog, so it uses the same dialog that reports
        // failures.
        this.activity.submitTask.showErrorDialog(this.activity.getString(R.string.user_register_success));
    }
}
