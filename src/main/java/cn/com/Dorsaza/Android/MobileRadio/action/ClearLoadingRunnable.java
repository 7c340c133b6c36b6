/*
 * Posted by loadNextPage 250 ms after a load begins, it runs the stored request task and then
 * clears the in-progress flag so another load can start.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

// 启动请求并清除加载标志
class ClearLoadingRunnable implements Runnable {

    final ListController listController;

    ClearLoadingRunnable(ListController l) {
        this.listController = l;
    }

    @Override
    public void run() {
        listController.requestLoader.executeTask();
        listController.loadingInProgress = false;
    }
}
