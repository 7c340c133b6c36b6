/*
 * Posted one second after completeRefresh, it clears refreshBlocked so that tryRefresh can start a
 * refresh again.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

class ResetRefreshFlagRunnable implements Runnable {

    final ListController listController;

    ResetRefreshFlagRunnable(ListController l) {
        this.listController = l;
    }

    @Override
    public void run() {
        listController.refreshBlocked = false;
    }
}
