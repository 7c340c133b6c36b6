/*
 * Result handler for love-tab data: it stops the scroll view's refreshing state at once and
 * applies the result 300 ms later through TabLoveDelayedUpdateRunnable.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

class TabLoveDataCallback implements ResultListener {
    final TabLoveActivity activity;

    TabLoveDataCallback(TabLoveActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(final StateEvent data) {
        activity.scrollView.stopRefreshing();

        // 延迟更新UI
        new Handler().postDelayed(new TabLoveDelayedUpdateRunnable(this, data), 300);
    }
}
