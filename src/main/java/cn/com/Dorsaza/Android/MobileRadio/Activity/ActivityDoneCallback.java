/*
 * Handles a cancel by releasing ActivityActivity's resources and then finishing that activity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class ActivityDoneCallback implements CancelListener {
    final ActivityActivity activity;

    ActivityDoneCallback(ActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Resources are released before finish() starts closing the screen.
        activity.releaseResources();
        activity.finish();
    }
}
