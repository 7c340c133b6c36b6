/*
 * Shows history rows from a cursor as HistoryItemView rows and turns a row into an ActivityItem.
 * CursorAdapter builds each row with newView and fills it with bindView, and both read the cursor
 * by column index, so columns 0 to 3 must be row id, id, title and time, in that order.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractCursorAdapter;
import cn.com.Dorsaza.Android.MobileRadio.view.item.HistoryItemView;
import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class HistoryAdapter extends AbstractCursorAdapter {
    public HistoryAdapter(Context context, Cursor cursor) {
        // true asks CursorAdapter to requery when the cursor's content changes.
        super(context, cursor, true);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return new HistoryItemView(context);
    }

    public void bindView(View view, Context context, Cursor cursor) {
        HistoryItemView itemView = ((HistoryItemView)view);
        itemView.setTitle(cursor.getString(2));
        itemView.setTime(cursor.getString(3));
    }

    public ListItem getRecord(int position) {
        ActivityItem item = null;
        try {
            item = new ActivityItem();
            Cursor cursor = (Cursor)this.getItem(position);
            item.setRowId(cursor.getInt(0));
            item.setId(cursor.getInt(1));
            item.setTitle(cursor.getString(2));
            // Column 3 is the time text that bindView shows; here it is stored as the summary.
            item.setSummary(cursor.getString(3));
        }
        catch(Exception e) {
            // The ActivityItem already exists at this point, so a failed read returns it with only
            // the fields set before the failure.
            return item;
        }

        return item;
    }
}
