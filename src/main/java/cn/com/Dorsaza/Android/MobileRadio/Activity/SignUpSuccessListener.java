/*
 * Once the sign-up request succeeds, shows the page content, prepares the sign-up dialog and, for
 * a user who is not signed in, opens the login screen.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;

import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

class SignUpSuccessListener implements ResultListener {
    final ActivitySignUpActivity activity;

    SignUpSuccessListener(ActivitySignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent stateEvent) {
        this.activity.showContent();
        this.activity.initSignUpDialog();
        // Not signed in yet: open the login screen
        if (!this.activity.contentForm.checkLogin()) {
            // Opens login with request code 901; a successful login comes back as RESULT_OK, which
            // LoginResultListener sets.
            this.activity.startActivityForResult(new Intent(this.activity, UserLoginActivity.class), 901);
        }
    }
}
