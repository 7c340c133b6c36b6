package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Despite its name, the click only opens the live picker and cancels nothing.
 */
class UserRegisterCancelClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    UserRegisterCancelClickListener(UserRegisterActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.livePicker.show();
    }
}
