/*
 * Lists Record objects as NewsItemView rows in a ListView. A recycled row is reused when its type
 * fits, and rows past the last seen count are animated. splitItems sorts records by score for
 * subclasses, and getItemCount counts only level-0 records.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractArrayAdapter;
import cn.com.Dorsaza.Android.MobileRadio.view.item.NewsItemView;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;

public class ItemListAdapter extends AbstractArrayAdapter {
    public ItemListAdapter(Context context, ListView listView) {
        super(context, new ArrayList(), listView);
    }

    private NewsItemView obtainItemView(View convertView) {
        NewsItemView itemView;
        // A recycled view of any other type, such as a header card shown by a subclass, is not
        // reused; a fresh NewsItemView is built instead.
        if(convertView != null && (convertView instanceof NewsItemView)) {
            itemView = (NewsItemView)convertView;
        }
        else {
            itemView = new NewsItemView(this.getContext());
        }

        return itemView;
    }

    protected void splitItems(Collection items, List scoreless, List others) {
        Iterator iterator = items.iterator();
        Record record;
        while(iterator.hasNext()) {
            record = ((Record)iterator.next());
            // Score 0 goes to the first list and any other score goes to the second, each keeping
            // input order.
            if(record.getScore() == 0) {
                scoreless.add(record);
            }
            else {
                others.add(record);
            }
        }
    }

    public int getItemCount() {
        int count = 0;
        int i;
        for(i = 0; true; ++i) {
            if(i >= this.getCount()) {
                break;
            }

            // super.getItem reads the raw record and bypasses any subclass getItem, so rows whose
            // level is not 0, such as headers, are skipped. Example: records of levels 1, 0, 0
            // give a count of 2.
            if(((Record)super.getItem(i)).getLevel() != 0) {
                continue;
            }

            ++count;
        }

        return count;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItemView itemView = this.obtainItemView(convertView);
        Record record = ((Record)this.getItem(position));
        itemView.setTitle(record.getName());
        itemView.setImage(record.getSummary());
        itemView.setIcon(record.getCover(), record.getRank());
        itemView.setSubTitle(record.getCode());
        this.animateIfNew(itemView, position);
        return itemView;
    }
}
