/*
 * Builds the download screen. It queries the download table, wraps the cursor in a DownloadAdapter
 * stored on the activity, wires the count and selection callbacks, binds the adapter to the list,
 * and then starts media updates.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.database.Cursor;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.adapter.DownloadAdapter;

class DownloadLoader implements Runnable {
    final UserDownloadActivity activity;

    DownloadLoader(UserDownloadActivity userdownloadactivity) {
        activity = userdownloadactivity;
    }

    @Override
    public void run() {
        Cursor cursor = Bibimbap.getInstance().getServiceHub().getDownloadTable().query(activity);
        // The adapter is stored on the activity because the selection and play listeners read
        // activity.downloadManager.
        activity.downloadManager = new DownloadAdapter(activity, cursor);
        activity.downloadManager.setCountChangeListener(new DownloadLoadedCallback(this));
        activity.downloadManager.setListener(new DownloadItemCallback(this));
        activity.episodeList.setModel(activity.downloadManager);
        activity.episodeList.updateFooter();
        activity.registerMediaReceiver();
        activity.requestPlayState();
    }
}
