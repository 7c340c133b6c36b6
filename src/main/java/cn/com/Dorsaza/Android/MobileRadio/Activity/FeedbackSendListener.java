package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

/**
 * Listener that fires once the feedback request reports back; it copies the typed text into the
 * returned item and sends it in a second task, which tells the user of success once it is saved.
 */
class FeedbackSendListener implements ResultListener {
    final UserFeedbackInputActivity activity;

    FeedbackSendListener(UserFeedbackInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent stateEvent) {
        // The cast assumes every event reaching this listener is a TaskEvent carrying an
        // ActivityItem.
        ActivityItem feedback = (ActivityItem) ((TaskEvent) stateEvent).getTask();
        if (feedback != null) {
            feedback.setTitle(this.activity.contentInput.getText().toString());
            new FeedbackSendTask(this, feedback).executeTask();
        }
    }
}
