/*
 * Builds the history list: it queries the history service for a cursor, wraps it in a counting
 * adapter, installs that adapter on the activity's list and refreshes the footer.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.database.Cursor;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.adapter.HistoryCountAdapter;

class HistoryLoader implements Runnable {
    final UserHistoryActivity activity;

    HistoryLoader(UserHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Cursor cursor = Bibimbap.getInstance().getServiceHub().getHistoryService().query(this.activity);
        final HistoryCountAdapter historyCountAdapter = new HistoryCountAdapter(this.activity, cursor);
        // The listener is attached before the list gets the adapter, so each later count change
        // schedules a footer refresh.
        historyCountAdapter.setCountChangeListener(new HistoryLoadCallback(this));
        this.activity.historyList.setModel(historyCountAdapter);
        // Covers the first load; later changes reach the footer through HistoryLoadCallback half a
        // second after each change.
        this.activity.historyList.updateFooter();
    }
}
