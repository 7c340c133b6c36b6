/*
 * Opens the profession picker when its field is tapped; the tapped view is not read.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ModifyProfessionClickListener implements View.OnClickListener {
    final UserModifyActivity activity;

    ModifyProfessionClickListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.professionPicker.show();
    }
}
