/*
 * Result callback for ActivityActivity. When any request finishes, it makes the held activity
 * switch to its content view.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * When a result arrives, the loaded event is shown.
 */
class ActivityLoadListener implements cn.com.Dorsaza.Android.MobileRadio.action.ResultListener {
    final ActivityActivity activity;

    ActivityLoadListener(ActivityActivity activityactivity) {
        activity = activityactivity;
    }

    @Override
    public void onResult(StateEvent event) {
        // The event argument is never read; only the arrival of a result matters.
        activity.showContent();
    }
}
