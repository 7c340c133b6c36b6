package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Opens the password question picker.
 */
class UserRegisterQuestionClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    UserRegisterQuestionClickListener(UserRegisterActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.questionPicker.show();
    }
}
