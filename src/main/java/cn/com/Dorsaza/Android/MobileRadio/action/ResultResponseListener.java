/*
 * Attached to each task by ListController.load. An event index of 0 counts as success and goes to
 * handleResult; any other index is treated as failure.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * Task执行完之后的回调处理类
 */
class ResultResponseListener extends ResultListener {

    final ListController listController;

    ResultResponseListener(ListController l) {
        this.listController = l;
    }

    @Override
    public void onEvent(Resettable result) {

        // Every event from the task is assumed to be a StateEvent.
        final StateEvent realResult = (StateEvent)result;
        if(realResult.getIndex() == 0) {

            listController.handleResult(realResult);

        } else {

            // The failure path runs in order: reset the empty view, notify the result listener,
            // build the retry dialog, then finish the refresh, which schedules refreshBlocked to
            // clear.
            listController.refreshableView.hideEmptyView();
            listController.refreshableView.showEmptyView();

            // 通知请求失败
            if(listController.resultListener != null) {
                listController.resultListener.onResult(realResult);
            }

            listController.showRetryDialog();

            // 完成一次刷新
            listController.completeRefresh();

        }
    }
}
