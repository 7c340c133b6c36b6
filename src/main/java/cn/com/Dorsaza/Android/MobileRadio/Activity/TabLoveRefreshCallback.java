/*
 * Pull-to-refresh handler for the love tab; each pull starts a new loadLoveData request without
 * setting the refreshing state itself.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.OnPullRefreshListener;

class TabLoveRefreshCallback implements OnPullRefreshListener {
    final TabLoveActivity activity;

    TabLoveRefreshCallback(TabLoveActivity activity) {
        this.activity = activity;
    }

    @Override public void onRefresh() {
        activity.loadLoveData();
    }
}
