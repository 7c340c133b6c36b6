/*
 * Turns a pull-down gesture into ListController.refreshList, which clears the list and sets the
 * view refreshing after 100 ms.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.OnPullRefreshListener;

class PullRefreshHandler implements OnPullRefreshListener {

    final ListController listController;

    PullRefreshHandler(ListController l) {
        this.listController = l;
    }

    @Override
    public void onRefresh() {
        listController.refreshList();
    }
}
