/*
 * Retry handler that runs the owning ActivityActivity's request again by calling startRequest each
 * time a retry is signalled.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class ActivityRefreshCallback implements RetryListener {
    final ActivityActivity activity;

    ActivityRefreshCallback(ActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.startRequest();
    }
}
