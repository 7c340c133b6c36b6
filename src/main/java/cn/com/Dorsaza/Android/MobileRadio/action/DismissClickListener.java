/*
 * Handles the cancel button of the network-error dialog; it only closes the controller's current
 * message dialog and notifies no listener.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ListController listController;

    DismissClickListener(ListController l) {
        listController = l;
    }

    @Override
    public void onClick(View view) {
        listController.messageDialog.dismiss();
    }

}
