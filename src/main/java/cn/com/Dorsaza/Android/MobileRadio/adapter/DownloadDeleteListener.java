/*
 * Swipe-delete callback for DownloadAdapter: resolves the swiped cursor position to a task,
 * deletes it, then refreshes the manage panel's count text.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import cn.com.Dorsaza.Android.MobileRadio.action.ItemDeleteListener;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;

class DownloadDeleteListener implements ItemDeleteListener {

    final DownloadAdapter owner;

    DownloadDeleteListener(DownloadAdapter adapter) {
        super();
        owner = adapter;
    }

    @Override
    public void onItemDelete(int position) {
        DownloadTask task = owner.getDownload(position);
        // A row that cannot be converted gives null and is ignored, so the count is not refreshed
        // either.
        if (task != null) {
            owner.deleteDownload(task);
            owner.refreshDownloadCount();
        }
    }

}
