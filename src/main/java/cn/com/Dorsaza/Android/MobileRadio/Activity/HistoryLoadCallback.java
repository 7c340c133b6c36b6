package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.CountChangeListener;

/**
 * Answers adapter count changes by refreshing the history list half a second later.
 */
class HistoryLoadCallback implements CountChangeListener {
    final HistoryLoader loader;

    HistoryLoadCallback(HistoryLoader historyLoader) {
        this.loader = historyLoader;
    }

    @Override
    public void onCountChanged(long count) {
        // The Handler binds to the calling thread's looper, so this callback must run on a looper
        // thread.
        new Handler().postDelayed(new HistoryRefreshRunnable(this), 500);
    }
}
