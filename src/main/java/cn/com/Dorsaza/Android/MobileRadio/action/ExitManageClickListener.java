/*
 * Click handler that calls exitManageMode on the given ManagePanel; ManagePanel attaches it to its
 * button-on layout.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

class ExitManageClickListener implements View.OnClickListener {
    final ManagePanel panel;

    ExitManageClickListener(ManagePanel manageManager) {
        this.panel = manageManager;
    }

    @Override
    public void onClick(View v) {
        this.panel.exitManageMode();
    }
}
