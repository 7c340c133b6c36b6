/*
 * Retry gate for feedback input. A retry is allowed only when the activity's validateInput returns
 * true.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class FeedbackInputValidator implements cn.com.Dorsaza.Android.MobileRadio.action.RetryChecker {
    final UserFeedbackInputActivity activity;

    FeedbackInputValidator(UserFeedbackInputActivity userfeedbackinputactivity) {
        activity = userfeedbackinputactivity;
    }

    @Override
    public boolean canRetry() {
        return activity.validateInput();
    }
}
