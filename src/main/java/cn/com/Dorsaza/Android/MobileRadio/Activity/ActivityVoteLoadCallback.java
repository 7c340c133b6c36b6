package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

/**
 * The loaded event is shown and the vote dialog is reset before the login check runs.
 */
class ActivityVoteLoadCallback implements ResultListener {
    final ActivityVoteActivity activity;

    ActivityVoteLoadCallback(ActivityVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent event) {
        this.activity.showContent();
        // This runs on every load, so a reload replaces the vote dialog controller before the
        // login check.
        this.activity.initVoteDialog();
        // Sends a logged-out user on to the login screen.
        if (!this.activity.contentForm.checkLogin()) {
            this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
        }
    }
}
