/*
 * Cancel handler for the love tab that only stops the scroll view's refreshing state; no request
 * or data is touched here.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

class TabLoveStopRefreshCallback implements CancelListener {
    final TabLoveActivity activity;

    TabLoveStopRefreshCallback(TabLoveActivity activity) {
        this.activity = activity;
    }

    @Override public void onCancel() {
        activity.scrollView.stopRefreshing();
    }
}
