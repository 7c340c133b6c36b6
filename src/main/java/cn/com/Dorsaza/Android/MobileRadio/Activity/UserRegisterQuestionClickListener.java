/*
 * Click handler for the register screen that calls show on the activity's questionPicker; it keeps
 * no state beyond the activity reference.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Opens the password question picker.
 */
class UserRegisterQuestionClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    UserRegisterQuestionClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.questionPicker.show();
    }
}
