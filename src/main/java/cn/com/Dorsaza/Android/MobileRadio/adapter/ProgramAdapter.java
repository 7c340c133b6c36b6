/*
 * Adapter for a list holding only AudioProgram items, each shown as a ProgramItemView row; any
 * other item type makes the cast in getView throw ClassCastException.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractArrayAdapter;
import cn.com.Dorsaza.Android.MobileRadio.view.item.ProgramItemView;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

import java.util.ArrayList;

/**
 * 节目适配器
 */
public class ProgramAdapter extends AbstractArrayAdapter {

    public ProgramAdapter(Context context, ListView listView) {
        super(context, new ArrayList<ListItem>(), listView);
    }

    /**
     * Reuses convertView only when it is a ProgramItemView; otherwise a new one is built.
     */
    private ProgramItemView obtainProgramView(View convertView) {
        if (convertView == null || !(convertView instanceof ProgramItemView)) {
            return new ProgramItemView(getContext());
        }
        return (ProgramItemView) convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProgramItemView itemView = obtainProgramView(convertView);
        AudioProgram item = (AudioProgram) getItem(position);
        itemView.setTitle(item.getTitle());
        itemView.setChannel(item.getChannel());
        itemView.setRate(item.getRate());
        itemView.setComments(item.getComments());
        itemView.setViews(item.getViews());
        itemView.setThumbnail(item.getThumbnail());
        // Passes the adapter position to the base class's animateIfNew after all fields are set.
        animateIfNew(itemView,position);
        return itemView;
    }
}
