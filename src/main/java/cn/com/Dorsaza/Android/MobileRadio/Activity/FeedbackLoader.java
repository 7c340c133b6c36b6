/*
 * Builds the feedback list. It queries the feedback table and stores a HistoryAdapter over the
 * cursor on the activity. It then wires the count and click listeners and binds the adapter to
 * feedbackList.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.database.Cursor;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.adapter.HistoryAdapter;

class FeedbackLoader implements Runnable {
    final UserFeedbackActivity activity;

    FeedbackLoader(UserFeedbackActivity userfeedbackactivity) {
        activity = userfeedbackactivity;
    }

    @Override
    public void run() {
        Cursor cursor = Bibimbap.getInstance().getServiceHub().getFeedbackTable().query(activity);
        // The adapter is kept on the activity because FeedbackItemClickListener reads records from
        // it by position.
        activity.feedbackAdapter = new HistoryAdapter(activity, cursor);
        activity.feedbackAdapter.setCountChangeListener(new FeedbackLoadedCallback(this));
        activity.feedbackList.setItemClickListener(new FeedbackItemClickListener(this));
        activity.feedbackList.setModel(activity.feedbackAdapter);
        activity.feedbackList.updateFooter();
    }
}
