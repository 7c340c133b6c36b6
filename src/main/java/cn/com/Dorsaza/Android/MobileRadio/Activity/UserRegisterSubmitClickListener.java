package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Despite its name, the click only opens the emcee picker; nothing is submitted here.
 */
class UserRegisterSubmitClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    UserRegisterSubmitClickListener(UserRegisterActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.emceePicker.show();
    }
}
