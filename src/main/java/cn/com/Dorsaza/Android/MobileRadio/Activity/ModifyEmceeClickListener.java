/*
 * Opens the emcee picker when its field is tapped; the tapped view itself is not read.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ModifyEmceeClickListener implements View.OnClickListener {
    final UserModifyActivity activity;

    ModifyEmceeClickListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.emceePicker.show();
    }
}
