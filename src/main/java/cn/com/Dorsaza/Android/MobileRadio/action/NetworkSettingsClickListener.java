/*
 * Handles confirm on the network-error dialog: it opens the system network settings, closes this
 * dialog, then builds the retry dialog in its place, which is shown or held back by the
 * controller's flags.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;

class NetworkSettingsClickListener implements View.OnClickListener {

    final ListController listController;

    NetworkSettingsClickListener(ListController l) {
        listController = l;
    }

    @Override
    public void onClick(View view) {
        ActivityHelper.openNetworkSettings(listController.context);
        listController.messageDialog.dismiss();

        listController.showRetryDialog();
    }

}
