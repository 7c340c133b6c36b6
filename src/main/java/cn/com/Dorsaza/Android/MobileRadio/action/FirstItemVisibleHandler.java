/*
 * Forwards the pull-to-refresh view's first-item-visible event to the controller's inner
 * RefreshableView, which reacts when the top item comes into view.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.OnFirstItemVisibleListener;

class FirstItemVisibleHandler implements OnFirstItemVisibleListener {

    final ListController listController;

    FirstItemVisibleHandler(ListController l) {
        this.listController = l;
    }

    @Override
    public void onFirstItemVisible() {
        listController.refreshableView.onFirstItemVisible();
    }

}
