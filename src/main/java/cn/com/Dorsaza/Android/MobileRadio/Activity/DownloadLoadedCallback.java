/*
 * Count listener on the download adapter. The new count is not read; it only triggers
 * DelayedDownloadRefresh.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;

/**
 * Each count change queues one list refresh 500 ms later.
 */
class DownloadLoadedCallback implements cn.com.Dorsaza.Android.MobileRadio.adapter.base.CountChangeListener {
    final DownloadLoader loader;

    DownloadLoadedCallback(DownloadLoader downloadloader) {
        loader = downloadloader;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called on a
     * thread that has one.
     */
    @Override
    public void onCountChanged(long count) {
        (new Handler()).postDelayed(new DelayedDownloadRefresh(this), 500L);
    }
}
