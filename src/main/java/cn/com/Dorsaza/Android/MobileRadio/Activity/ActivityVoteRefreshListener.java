package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

/**
 * A retry reloads the vote list.
 */
class ActivityVoteRefreshListener implements RetryListener {
    final ActivityVoteActivity activity;

    ActivityVoteRefreshListener(ActivityVoteActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onRetry() {
        this.activity.loadVoteList();
    }
}
