/*
 * Handles the retry button: it closes the dialog, hides the empty view, shows the refreshing
 * indicator and asks reloadListener, which must be set, to reload.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final ListController listController;

    RetryClickListener(ListController l) {
        listController = l;
    }

    @Override
    public void onClick(View view) {
        listController.messageDialog.dismiss();

        listController.refreshableView.hideEmptyView();
        listController.listView.setRefreshing(true);

        listController.reloadListener.onReload();
    }

}
