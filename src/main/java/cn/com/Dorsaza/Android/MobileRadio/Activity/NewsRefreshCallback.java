package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

/**
 * Retry handler for the news screen that loads the news item again.
 */
class NewsRefreshCallback implements RetryListener {

    private final NewsActivity activity;

    NewsRefreshCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadNews();
    }
}
