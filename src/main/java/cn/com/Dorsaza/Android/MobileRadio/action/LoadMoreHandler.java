/*
 * Forwards the pull view's load-more gesture to the inner RefreshableView; no request is started
 * here.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.OnPullLoadMoreListener;

class LoadMoreHandler implements OnPullLoadMoreListener {

    final ListController listController;

    LoadMoreHandler(ListController l) {
        this.listController = l;
    }

    @Override
    public void onLoadMore() {
        listController.refreshableView.onLoadMore();
    }
}
