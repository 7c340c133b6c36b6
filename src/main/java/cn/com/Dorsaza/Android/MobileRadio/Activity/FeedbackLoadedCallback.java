/*
 * Count listener on the feedback adapter. The new count is not read; it only triggers
 * DelayedFeedbackRefresh.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;

/**
 * Each count change queues one feedback refresh 500 ms later.
 */
class FeedbackLoadedCallback implements cn.com.Dorsaza.Android.MobileRadio.adapter.base.CountChangeListener {
    final FeedbackLoader loader;

    FeedbackLoadedCallback(FeedbackLoader feedbackloader) {
        loader = feedbackloader;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called on a
     * thread that has one.
     */
    @Override
    public void onCountChanged(long count) {
        (new Handler()).postDelayed(new DelayedFeedbackRefresh(this), 500L);
    }
}
