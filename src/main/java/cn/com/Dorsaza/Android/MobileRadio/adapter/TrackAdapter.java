/*
 * Adapter for a list holding only ProgramSchedule items, each shown as a TrackListItemView row
 * with name, time range, selected and played state; any other item type makes the cast in getView
 * throw ClassCastException.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractArrayAdapter;
import cn.com.Dorsaza.Android.MobileRadio.view.item.TrackListItemView;
import cn.com.Dorsaza.Android.MobileRadio.model.ProgramSchedule;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

import java.util.ArrayList;

/**
 * 节目安排适配器
 */
public class TrackAdapter extends AbstractArrayAdapter {

    public TrackAdapter(Context context, ListView listView) {
        super(context, new ArrayList<ListItem>(), listView);
    }

    /**
     * Reuses convertView only when it is a TrackListItemView; otherwise a new one is built.
     */
    private TrackListItemView obtainTrackView(View convertView) {
        if (convertView == null || !(convertView instanceof TrackListItemView)) {
            return new TrackListItemView(getContext());
        }
        return (TrackListItemView) convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrackListItemView itemView = obtainTrackView(convertView);
        ProgramSchedule item = (ProgramSchedule) getItem(position);
        itemView.setTitle(item.getName());
        itemView.setTime(item.getTimeRange());
        itemView.setSelected(item.isSelected());
        itemView.setPlayed(item.isPlayed());
        // Passes the adapter position to the base class's animateIfNew after all fields are set.
        animateIfNew(itemView,position);
        return itemView;
    }
}
