/*
 * Closes the user info screen when the return callback fires.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.ReturnListener;

class UserInfoCloseListener implements ReturnListener {
    final UserInfoActivity activity;

    UserInfoCloseListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReturn() {
        this.activity.finish();
    }
}
