/*
 * Cancel handler for the radio program screen that only finishes the activity and does no other
 * cleanup.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class ProgramRadioFinishCallback implements CancelListener {

    private final ProgramRadioActivity activity;

    ProgramRadioFinishCallback(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
