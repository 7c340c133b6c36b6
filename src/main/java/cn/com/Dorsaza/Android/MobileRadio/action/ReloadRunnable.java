/*
 * Posted by loadNextPage when no network is available, it resets the empty view, finishes the
 * refresh indicator and builds the network-error dialog.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

class ReloadRunnable implements Runnable {

    final ListController listController;

    ReloadRunnable(ListController l) {
        listController = l;
    }

    @Override
    public void run() {
        listController.refreshableView.hideEmptyView();
        listController.refreshableView.showEmptyView();

        listController.completeRefresh();
        listController.showNetworkErrorDialog();
    }

}
