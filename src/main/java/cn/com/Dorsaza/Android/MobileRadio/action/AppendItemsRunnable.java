/*
 * Appends a loaded page of items to the list model after ListController.handleResult posts this
 * with a 200 ms delay. The first page also animates the list and notifies a listener.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;

class AppendItemsRunnable implements Runnable {

    final ListController listController;
    private final CollectionEvent result;

    AppendItemsRunnable(ListController l, CollectionEvent r) {
        this.listController = l;
        this.result = r;
    }

    @Override
    public void run() {

        // This is read before addAll because the count is nonzero afterwards. A count of 0 marks
        // the first page.
        boolean firstRequest = listController.getItemCount() == 0;

        // 隐藏空白提示并追加数据
        listController.refreshableView.hideEmptyView();
        listController.getModel().addAll(result.getItems());

        // 首次加载时播放列表动画
        if(firstRequest) {
            Bibimbap.getInstance().getAnimationHelper().animateList(listController.refreshableView);

            // On the first page the data-changed listener takes priority, and the load-finished
            // listener runs only when it is absent. Later pages always go to the load-finished
            // listener.
            if(listController.dataChangedListener != null) {
                listController.dataChangedListener.onDataChanged();
            } else if(listController.loadFinishedListener != null) {
                listController.loadFinishedListener.onLoadFinished();
            }
        } else if(listController.loadFinishedListener != null) {
            listController.loadFinishedListener.onLoadFinished();
        }
    }
}
