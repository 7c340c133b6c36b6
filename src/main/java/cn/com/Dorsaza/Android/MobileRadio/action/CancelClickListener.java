/*
 * Handles the cancel button of the retry dialog built by ListController.showRetryDialog: it closes
 * the dialog, then calls the optional cancel listener.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ListController listController;

    CancelClickListener(ListController l) {
        listController = l;
    }

    @Override
    public void onClick(View view) {
        listController.messageDialog.dismiss();
        if(listController.cancelListener != null) {
            listController.cancelListener.onCancel();
        }
    }

}
