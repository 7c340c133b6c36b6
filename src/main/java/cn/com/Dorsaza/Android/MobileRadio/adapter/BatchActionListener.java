/*
 * Confirm-button handler for DownloadAdapter's manage panel: deletes every selected id through
 * deleteById, then calls enterManageMode on the panel after the loop.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.view.View;

import java.util.List;

class BatchActionListener implements View.OnClickListener {

    final DownloadAdapter owner;

    BatchActionListener(DownloadAdapter adapter) {
        super();
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        List list = owner.managePanel.getSelected();
        for (Object id : list) {
            // Each entry is cast to Integer, so the panel's selected list must hold Integers.
            owner.deleteById((Integer) id);
        }
        owner.managePanel.enterManageMode();
    }
}
