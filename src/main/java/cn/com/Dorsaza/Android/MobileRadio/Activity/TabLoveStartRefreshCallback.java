/*
 * Retry handler for the love tab that turns the scroll view's refreshing state on before calling
 * loadLoveData, so the load shows as in progress.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class TabLoveStartRefreshCallback implements RetryListener {
    final TabLoveActivity activity;

    TabLoveStartRefreshCallback(TabLoveActivity activity) {
        this.activity = activity;
    }

    @Override public void onRetry() {
        activity.scrollView.setRefreshing(true);
        activity.loadLoveData();
    }
}
