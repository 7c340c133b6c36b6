/*
 * Restarts the vote activity's loading request when a retry is asked for, by calling startRequest;
 * it holds no state beyond the activity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class ActivityVoteRefreshCallback implements RetryListener {
    final ActivityVoteActivity activity;

    ActivityVoteRefreshCallback(ActivityVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.startRequest();
    }
}
