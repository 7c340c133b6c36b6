/*
 * Reload handler for the home tab; each reload request calls TabHomeActivity's loadData to run the
 * data load again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener;

class TabHomeRefreshCallback implements OnReloadListener {
    final TabHomeActivity activity;

    TabHomeRefreshCallback(TabHomeActivity activity) {
        this.activity = activity;
    }

    @Override public void onReload() {
        activity.loadData();
    }
}
