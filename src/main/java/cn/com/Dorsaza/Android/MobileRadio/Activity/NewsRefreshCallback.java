package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

/**
 * Retry handler for the news screen that reloads the comments, not the whole page.
 */
class NewsRefreshCallback implements RetryListener {

    private final NewsActivity activity;

    NewsRefreshCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadComments();
    }
}
