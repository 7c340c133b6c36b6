package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

/**
 * Background task that saves one feedback item through the feedback service, then shows the
 * success message.
 */
class FeedbackSendTask extends ResultTask {
    final FeedbackSendListener listener;
    private final ActivityItem feedback;

    FeedbackSendTask(FeedbackSendListener feedbackSendListener, ActivityItem feedback) {
        this.listener = feedbackSendListener;
        this.feedback = feedback;
    }

    @Override
    protected ObjectEvent createResult(Void... params) {
        // The save runs in createResult, off the UI thread, so it must not touch views.
        Bibimbap.getInstance().getServiceHub().getFeedbackService().save(this.feedback);
        return new ObjectEvent(this);
    }

    @Override
    protected void onResult(Resettable result) {
        // Success is shown only after the save has finished.
        this.listener.activity.submitHelper.showErrorDialog(this.listener.activity.getString(R.string.user_feedback_success));
    }
}
