/*
 * Click handler for the register screen that calls show on the activity's livePicker; it keeps no
 * state of its own.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Opens the live picker.
 */
class UserRegisterLiveClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    UserRegisterLiveClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.livePicker.show();
    }
}
