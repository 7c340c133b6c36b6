/*
 * Flips the panel's select-all checkbox from a tap on its row, which fires the box's
 * checked-change listener.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final ManagePanel panel;

    SelectAllClickListener(ManagePanel manageManager) {
        this.panel = manageManager;
    }

    @Override
    public void onClick(View v) {
        this.panel.selectAllBox.setChecked(!this.panel.selectAllBox.isChecked());
    }
}
