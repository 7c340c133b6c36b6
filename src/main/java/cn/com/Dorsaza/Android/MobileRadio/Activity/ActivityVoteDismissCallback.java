/*
 * Ends the vote screen when its finish listener fires; unlike the cancel path in
 * ActivityVoteFinishCallback, nothing is released first.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.FinishListener;

class ActivityVoteDismissCallback implements FinishListener {
    final ActivityVoteActivity activity;

    ActivityVoteDismissCallback(ActivityVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.finish();
    }
}
