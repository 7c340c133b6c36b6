/*
 * Cancel handler for the video program screen that only finishes the activity and does no other
 * cleanup.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class ProgramVideoFinishCallback implements CancelListener {

    private final ProgramVideoActivity activity;

    ProgramVideoFinishCallback(ProgramVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
