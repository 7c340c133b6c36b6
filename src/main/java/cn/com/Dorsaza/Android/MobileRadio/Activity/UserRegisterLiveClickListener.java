package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Opens the live picker.
 */
class UserRegisterLiveClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    UserRegisterLiveClickListener(UserRegisterActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.livePicker.show();
    }
}
