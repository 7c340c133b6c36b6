/*
 * Runnable posted by FeedbackLoadedCallback that refreshes the feedback list footer when the delay
 * expires.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class DelayedFeedbackRefresh implements Runnable {
    final FeedbackLoadedCallback callback;

    DelayedFeedbackRefresh(FeedbackLoadedCallback feedbackloadedcallback) {
        callback = feedbackloadedcallback;
    }

    @Override
    public void run() {
        callback.loader.activity.feedbackList.updateFooter();
    }
}
