/*
 * Reacts to a completed vote request by showing the vote success string in the activity's
 * voteDialog; the StateEvent argument is not read.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

class ActivityVoteSuccessMessageCallback implements ResultListener {
    final ActivityVoteActivity activity;

    ActivityVoteSuccessMessageCallback(ActivityVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent event) {
        // The success text goes through showErrorDialog, so it shares the dialog that also shows
        // failures.
        this.activity.voteDialog.showErrorDialog(this.activity.getString(R.string.activity_vote_success));
    }
}
