/*
 * Select-all checkbox for the download manage panel: checking selects the task id of every
 * readable row, and unchecking clears the whole selection.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.widget.CompoundButton;

import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;

class DownloadSelectAllListener implements CompoundButton.OnCheckedChangeListener {

    final DownloadAdapter owner;

    DownloadSelectAllListener(DownloadAdapter adapter) {
        super();
        owner = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            int count = owner.getCount();
            for (int i = 0; i < count; i++) {
                DownloadTask task = owner.getDownload(i);
                // Rows that fail to convert return null and stay unselected.
                if (task != null) {
                    owner.managePanel.select(task.getTaskId());
                }
            }
        } else {
            owner.managePanel.clearSelected();
        }
        // Rebinds all rows so each row's checkbox picks up the new selection through
        // managePanel.isSelected.
        owner.notifyDataSetChanged();
    }
}
