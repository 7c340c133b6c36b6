package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

/**
 * Background task that saves one feedback item through the feedback service and reports with an
 * ObjectEvent.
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
}
