/*
 * Opens the income picker when its field is tapped; the tapped view itself is not read.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ModifyIncomeClickListener implements View.OnClickListener {
    final UserModifyActivity activity;

    ModifyIncomeClickListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.incomePicker.show();
    }
}
