/*
 * Turns each Record into an ImageItemView page that shows the record's summary as its image, for
 * the base pager adapter to hold and display.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractPagerAdapter;
import cn.com.Dorsaza.Android.MobileRadio.view.item.ImageItemView;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;

public class ItemPagerAdapter extends AbstractPagerAdapter {
    public ItemPagerAdapter(Context context, List items) {
        super(context, items);
    }

    public List createPages() {
        // This runs from the base constructor and again after each add, over all items.
        ArrayList pages = new ArrayList();
        // Pages follow item order, so page i shows item i.
        Iterator iterator = this.getItems().iterator();
        while(iterator.hasNext()) {
            Record record = (Record)iterator.next();
            // Every call makes new views, so pages built earlier are replaced rather than reused.
            ImageItemView view = new ImageItemView(this.getContext());
            view.setImage(record.getSummary());
            pages.add(view);
        }

        return pages;
    }
}
