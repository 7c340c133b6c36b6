/*
 * Cancel button of the main exit dialog: dismisses exitDialog and leaves the app running.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class MainCancelClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
