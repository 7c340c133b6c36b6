/*
 * Runnable posted by DownloadLoadedCallback that refreshes the download list footer when the delay
 * expires.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class DelayedDownloadRefresh implements Runnable {
    final DownloadLoadedCallback callback;

    DelayedDownloadRefresh(DownloadLoadedCallback downloadloadedcallback) {
        callback = downloadloadedcallback;
    }

    @Override
    public void run() {
        callback.loader.activity.episodeList.updateFooter();
    }
}
