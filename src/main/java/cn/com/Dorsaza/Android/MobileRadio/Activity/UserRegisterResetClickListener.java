package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Despite its name, the click only opens the question picker and resets no fields.
 */
class UserRegisterResetClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    UserRegisterResetClickListener(UserRegisterActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.questionPicker.show();
    }
}
