/*
 * When the detail request completes, this casts the detailHelper's response to ActivityItem and
 * hands it to the activity to display.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

class FeedbackDetailLoadListener implements cn.com.Dorsaza.Android.MobileRadio.action.ResultListener {
    final UserFeedbackDetailActivity activity;

    FeedbackDetailLoadListener(UserFeedbackDetailActivity userfeedbackdetailactivity) {
        activity = userfeedbackdetailactivity;
    }

    @Override
    public void onResult(StateEvent event) {
        // The event is not inspected. The helper must already hold an ActivityItem response, or
        // the cast fails.
        activity.showDetail((ActivityItem)activity.detailHelper.getResponse());
    }
}
