package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * Shows the password change success message and clears the stored password.
 */
class PasswordChangeSuccessListener implements ResultListener {
    final UserPasswordChangeActivity activity;

    PasswordChangeSuccessListener(UserPasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent stateEvent) {
        this.activity.submitTask.showErrorDialog(this.activity.getString(R.string.user_password_change_success));
        // The stored password is cleared only here, after success, so a failed attempt keeps it.
        Bibimbap.getInstance().getProfileHolder().recordPasswordChange();
    }
}
