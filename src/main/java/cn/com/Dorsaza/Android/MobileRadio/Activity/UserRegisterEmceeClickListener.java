/*
 * Shows the activity's emceePicker when the attached view is clicked; the live and question picker
 * listeners follow the same pattern.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Opens the emcee picker.
 */
class UserRegisterEmceeClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    UserRegisterEmceeClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.emceePicker.show();
    }
}
