/*
 * On cancel, frees the vote activity's resources and then finishes the screen.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class ActivityVoteFinishCallback implements CancelListener {
    final ActivityVoteActivity activity;

    ActivityVoteFinishCallback(ActivityVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // releaseResources is called before finish, so cleanup runs before teardown begins.
        this.activity.releaseResources();
        this.activity.finish();
    }
}
