/*
 * Retry callback for the feedback input screen. A retry resubmits the feedback through the
 * activity's submitFeedback.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class FeedbackInputRefreshListener implements cn.com.Dorsaza.Android.MobileRadio.action.RetryListener {
    final UserFeedbackInputActivity activity;

    FeedbackInputRefreshListener(UserFeedbackInputActivity userfeedbackinputactivity) {
        activity = userfeedbackinputactivity;
    }

    @Override
    public void onRetry() {
        activity.submitFeedback();
    }
}
