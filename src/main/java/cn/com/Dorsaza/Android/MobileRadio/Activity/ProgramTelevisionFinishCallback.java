/*
 * Cancel handler for the television screen that only finishes the activity and does no other
 * cleanup.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class ProgramTelevisionFinishCallback implements CancelListener {

    private final ProgramTelevisionActivity activity;

    ProgramTelevisionFinishCallback(ProgramTelevisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
