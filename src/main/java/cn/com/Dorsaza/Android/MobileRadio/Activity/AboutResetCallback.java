/*
 * Restores the about screen's update-check control on cancel: the button text goes back to the
 * update label and its layout becomes clickable again, as at the end of AboutUpdateCallback.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class AboutResetCallback implements CancelListener {

    private final AboutActivity activity;

    AboutResetCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.checkUpdateText.setText(activity.getString(R.string.about_button_update));
        activity.checkUpdateLayout.setClickable(true);
    }
}
