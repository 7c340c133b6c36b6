/*
 * Opens the live picker when its field is tapped; the view is not read.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ModifyLiveClickListener implements View.OnClickListener {
    final UserModifyActivity activity;

    ModifyLiveClickListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.livePicker.show();
    }
}
