package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * Shows the password change success message and records the change in statistics.
 */
class PasswordChangeSuccessListener implements ResultListener {
    final UserPasswordChangeActivity activity;

    PasswordChangeSuccessListener(UserPasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent stateEvent) {
        this.activity.submitTask.showErrorDialog(this.activity.getString(R.string.user_password_change_success));
        // Statistics are recorded only here, after success, so failed attempts are never counted.
        Bibimbap.getInstance().getStatistics().recordPasswordChange();
    }
}
