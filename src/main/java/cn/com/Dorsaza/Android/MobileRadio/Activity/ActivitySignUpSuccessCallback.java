/*
 * Reacts to a finished sign-up request by showing the success string in the activity's
 * signUpDialog; the StateEvent argument is never read.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

class ActivitySignUpSuccessCallback implements ResultListener {
    final ActivitySignUpActivity activity;

    ActivitySignUpSuccessCallback(ActivitySignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent event) {
        // The success text goes through showErrorDialog, so it appears in the same dialog that is
        // used for failures.
        this.activity.signUpDialog.showErrorDialog(this.activity.getString(R.string.activity_signup_success));
    }
}
