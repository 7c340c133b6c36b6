package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * Shows the password-reset success message through the submit task's dialog, which shows error
 * messages as well.
 */
class PasswordForgetSuccessListener implements ResultListener {
    final UserPasswordForgetActivity activity;

    PasswordForgetSuccessListener(UserPasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent stateEvent) {
        // Only the success text is shown here; the screen stays open until that dialog's own
        // callbacks act.
        this.activity.submitTask.showErrorDialog(this.activity.getString(R.string.user_password_forget_success));
    }
}
