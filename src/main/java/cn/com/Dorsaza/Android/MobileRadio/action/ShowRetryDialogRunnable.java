/*
 * Posted by resetDialogFlags, it shows the controller's messageDialog as it stands when the delay
 * ends.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

class ShowRetryDialogRunnable implements Runnable {

    final ListController listController;

    ShowRetryDialogRunnable(ListController l) {
        this.listController = l;
    }

    @Override
    public void run() {
        listController.messageDialog.show();
    }

}
