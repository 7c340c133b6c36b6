package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;

/**
 * Handles a selected download. Status 4 opens it. Any other status selects it. Null clears the
 * selection and resets the control bar.
 */
class DownloadItemCallback implements cn.com.Dorsaza.Android.MobileRadio.adapter.OnDownloadSelectedListener {
    final DownloadLoader loader;

    DownloadItemCallback(DownloadLoader downloadloader) {
        loader = downloadloader;
    }

    @Override
    public void onDownloadSelected(DownloadTask downloadtask) {
        if (downloadtask != null)
        {
            // Only status 4 opens the video. Every other status is selected for the control bar.
            if (downloadtask.getStatus() == 4)
            {
                loader.activity.openVideo(downloadtask);
            } else
            {
                loader.activity.downloadManager.setSelected(downloadtask, true);
                loader.activity.refreshAll(true);
            }
        } else
        {
            loader.activity.downloadManager.clearSelection();
            loader.activity.controlBar.reset();
        }
    }
}
