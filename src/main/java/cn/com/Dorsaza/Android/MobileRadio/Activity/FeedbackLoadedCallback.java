package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;

/**
 * Each time change queues one feedback refresh 500 ms later.
 */
class FeedbackLoadedCallback implements cn.com.Dorsaza.Android.MobileRadio.adapter.base.TimeChangeListener {
    final FeedbackLoader loader;

    FeedbackLoadedCallback(FeedbackLoader feedbackloader) {
        loader = feedbackloader;
    }

    @Override
    public void onTimeChanged(long l) {
        (new Handler()).postDelayed(new DelayedFeedbackRefresh(this), 500L);
    }
}
