/*
 * Supplies the history count, row deletion and count label to its cursor base, through the
 * application's shared history data object.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class HistoryCountAdapter extends BaseCursorAdapter {
    public HistoryCountAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    protected long countItems() {
        // The host context must be an Activity, or this cast throws ClassCastException.
        return Bibimbap.getInstance().getServiceHub().getHistoryDao().countHistory(((Activity)this.getHostContext()));
    }

    protected boolean removeItem(int position) {
        // The position is passed unchanged to delete, and its boolean result is returned.
        return Bibimbap.getInstance().getServiceHub().getHistoryDao().delete(position);
    }

    protected String getCountLabel() {
        return this.getHostContext().getString(R.string.list_item_history_count);
    }
}
