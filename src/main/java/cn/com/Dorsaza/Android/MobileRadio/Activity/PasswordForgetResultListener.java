/*
 * Passes the result of the security-question request on to the forgotten-password screen; the
 * event is not read and showQuestion takes no arguments.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * Shows the security question once its request reports back.
 */
class PasswordForgetResultListener implements ResultListener {
    final UserPasswordForgetActivity activity;

    PasswordForgetResultListener(UserPasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent stateEvent) {
        this.activity.showQuestion();
    }
}
