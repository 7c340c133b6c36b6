/*
 * Click handler that switches the given ManagePanel into manage mode; ManagePanel attaches it to
 * its cancel button.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

class EnterManageClickListener implements View.OnClickListener {
    final ManagePanel panel;

    EnterManageClickListener(ManagePanel manageManager) {
        this.panel = manageManager;
    }

    @Override
    public void onClick(View v) {
        this.panel.enterManageMode();
    }
}
