/*
 * Routes a retry to submitVote on the vote activity; it is the submit-side counterpart of
 * ActivityVoteRefreshCallback, which restarts the load instead.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

/**
 * A retry posts the chosen vote options.
 */
class ActivityVoteRefreshListener implements RetryListener {
    final ActivityVoteActivity activity;

    ActivityVoteRefreshListener(ActivityVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.submitVote();
    }
}
