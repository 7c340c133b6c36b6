package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;

/**
 * Handles a selected finished download. Type 4 (video) opens the player. Other types are selected
 * for the control bar and played by MediaService. Null clears the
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
            // Only a video (type 4) opens the player. Audio is selected for the control bar.
            if (downloadtask.getType() == 4)
            {
                loader.activity.openVideo(downloadtask);
            } else
            {
                loader.activity.downloadManager.setSelected(downloadtask, true);
                loader.activity.play(true);
            }
        } else
        {
            loader.activity.downloadManager.clearSelection();
            loader.activity.controlBar.resetPlayback();
        }
    }
}
