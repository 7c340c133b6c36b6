package cn.com.Dorsaza.Android.MobileRadio.adapter;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.action.ItemClickListener;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;

/**
 * Handles a tap on a download row by branching on the value getTotalSize() returns for the task. A
 * value of 3 passes the task to the adapter's selection listener, if one is set. A value of 0 or 1
 * makes the manager mark it STATE_PAUSE, and if its task id is the service manager's current id,
 * downloads are re-enabled. The third branch restarts the task through the download service, and
 * any other value does nothing.
 */
class DownloadItemClickListener implements ItemClickListener {

    final DownloadAdapter owner;

    DownloadItemClickListener(DownloadAdapter adapter) {
        super();
        owner = adapter;
    }

    @Override
    public void onItemClick(int position) {
        // position is the cursor position that the swipe controller captured in bindView; a null
        // task means the row could not be read.
        DownloadTask task = owner.getDownload(position);
        if (task != null) {
            if (task.getTotalSize() == 3) {
                if (owner.listener != null) {
                    owner.listener.onDownloadSelected(task);
                }
            } else if (task.getTotalSize() == 1
                    || task.getTotalSize() == 0) {

                Bibimbap.getInstance().getServiceHub().getDownloadManager().updateDownloadState(
                        task.getTaskId(), null, Integer.valueOf(2),
                        DownloadTask.STATE_PAUSE);
                // Only the task the service manager holds as current re-enables downloads after
                // the pause.
                if(task.getTaskId() == Bibimbap.getInstance().getServiceManager()
                        .getCurrentId())
                    Bibimbap.getInstance().getServiceManager().setDownloadsEnabled(true);
            } else if (task.getTotalSize() == 2
                    || task.getTotalSize() == 5
                    || task.getTotalSize() == 4) {

                // A value of 2, 4 or 5 moves the task back to STATE_WAIT, passing 0, and then
                // starts the download service.
                Bibimbap.getInstance().getServiceHub().getDownloadManager().updateDownloadState(
                        task.getTaskId(), null, Integer.valueOf(0),
                        DownloadTask.STATE_WAIT);
                Bibimbap.getInstance().getServiceManager().startDownloadService();
            }
        }
    }

}
