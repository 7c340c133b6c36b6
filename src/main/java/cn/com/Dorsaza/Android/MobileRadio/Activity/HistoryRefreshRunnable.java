/*
 * Runs the delayed footer refresh for the history list, reaching the activity through the callback
 * and the loader that created it.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class HistoryRefreshRunnable implements Runnable {
    final HistoryLoadCallback callback;

    HistoryRefreshRunnable(HistoryLoadCallback historyLoadCallback) {
        this.callback = historyLoadCallback;
    }

    @Override
    public void run() {
        this.callback.loader.activity.historyList.updateFooter();
    }
}
