/*
 * Ends the feedback input screen when the finish callback fires; nothing is saved or sent from
 * here.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.FinishListener;

class FeedbackCloseListener implements FinishListener {
    final UserFeedbackInputActivity activity;

    FeedbackCloseListener(UserFeedbackInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.finish();
    }
}
