/*
 * Cancel callback for the feedback detail screen that just finishes the UserFeedbackDetailActivity
 * it holds.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class FeedbackDetailDoneListener implements cn.com.Dorsaza.Android.MobileRadio.action.CancelListener {
    final UserFeedbackDetailActivity activity;

    FeedbackDetailDoneListener(UserFeedbackDetailActivity userfeedbackdetailactivity) {
        activity = userfeedbackdetailactivity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
