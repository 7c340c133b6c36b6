/*
 * Opens the program for a tapped love-tab list row by reading the Record at that position from the
 * BatchListAdapter given at construction.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.action.BatchListAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;

class TabLoveItemClickListener implements AdapterView.OnItemClickListener {
    private final BatchListAdapter adapter;
    final TabLoveActivity activity;

    TabLoveItemClickListener(TabLoveActivity activity, BatchListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override public void onItemClick(final AdapterView<?> parent, final View convertView, final int position, final long id) {
        // The position is used as given, with no loaded check; the adapter's item must be a Record
        // for the cast to succeed.
        Record record = (Record)adapter.getItem(position);
        activity.openProgram(record);
    }
}
