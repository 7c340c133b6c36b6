/*
 * Forwards the last-item-visible event from the outer pull-to-refresh view to the inner
 * RefreshableView, which handles reaching the end of the list.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.OnLastItemVisibleListener;

class LastItemVisibleHandler implements OnLastItemVisibleListener {

    final ListController listController;

    LastItemVisibleHandler(ListController l) {
        this.listController = l;
    }

    @Override
    public void onLastItemVisible() {
        listController.refreshableView.onLastItemVisible();
    }

}
