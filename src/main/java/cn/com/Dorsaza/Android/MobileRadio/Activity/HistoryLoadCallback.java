package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.TimeChangeListener;

/**
 * Answers adapter time changes by refreshing the history list half a second later.
 */
class HistoryLoadCallback implements TimeChangeListener {
    final HistoryLoader loader;

    HistoryLoadCallback(HistoryLoader historyLoader) {
        this.loader = historyLoader;
    }

    @Override
    public void onTimeChanged(long j) {
        // The Handler binds to the calling thread's looper, so this callback must run on a looper
        // thread.
        new Handler().postDelayed(new HistoryRefreshRunnable(this), 500);
    }
}
