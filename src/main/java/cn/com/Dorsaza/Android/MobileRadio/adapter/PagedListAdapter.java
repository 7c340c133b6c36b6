/*
 * Adds a paging header to the record list. On the first load, score-0 records go into an
 * ItemPagerAdapter shown in one TopicListItem card at a header row, and the rest fill the list.
 * getItem, getItemAt and getResolvedItem resolve the header to the pager's current item.
 * getItemCount adds the pager items to the level-0 rows.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cn.com.Dorsaza.Android.MobileRadio.view.item.TopicListItem;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class PagedListAdapter extends ItemListAdapter {
    /**
     * The single view returned for the header row; it is null before the first paged load and
     * after clear.
     */
    TopicListItem card;
    ItemPagerAdapter pagerAdapter;
    ListView listView;

    public PagedListAdapter(Context context, ListView listView) {
        super(context, listView);
        this.listView = listView;
    }

    // The header row (level 1) stands for the item currently shown in the pager
    private ListItem resolveItem(Record record) {
        ListItem item = record;
        if(record.getLevel() == 1) {
            item = this.getCurrentItem();
        }

        return item;
    }

    void bindItem(Record record, int position) {
        this.card.setIcon(record.getCover(), record.getRank());
        this.card.setTitle(record.getName());
    }

    private void initPager(List items) {
        this.card = new TopicListItem(this.getContext(), items.size());
        this.pagerAdapter = new ItemPagerAdapter(this.getContext(), items);
        // This is read after the header was added and before the list records, so on the first
        // load it is 1.
        int count = this.getCount();
        this.pagerAdapter.setClickListener(new ItemClickListener(this, count));
        this.card.getIndicator().setPagerAdapter(this.pagerAdapter);
        this.card.getIndicator().setPageListener(new ItemSelectListener(this));
        // addAll only calls this with a non-empty list, so the card starts on the first pager
        // record.
        this.bindItem((Record)items.get(0), 0);
    }

    private ListItem getCurrentItem() {
        return this.pagerAdapter.getItem(this.card.getIndicator().getCurrentPage());
    }

    private void addHeader() {
        super.add(new Record(1));
    }

    public void addAll(Collection items) {
        // Only a load into an empty list is split; later loads go wholly to the list, score-0
        // records included. Example: a first load of five records with two score-0 ones gives a
        // header, two pages and three rows, so getCount is 4 and getItemCount is 5.
        if(this.getCount() == 0) {
            ArrayList pagerItems = new ArrayList();
            ArrayList listItems = new ArrayList();
            this.splitItems(items, pagerItems, listItems);
            if(pagerItems.size() > 0) {
                this.addHeader();
                this.initPager(pagerItems);
            }

            super.addAll(listItems);
        }
        else {
            super.addAll(items);
        }
    }

    public int getItemCount() {
        int count;
        if(this.pagerAdapter == null) {
            count = super.getItemCount();
        }
        else {
            count = this.pagerAdapter.getCount() + super.getItemCount();
        }

        return count;
    }

    public void clear() {
        // This must run first, while card and pagerAdapter still exist, because resetting the
        // header row resolves it through the pager's current page.
        super.clear();
        if(this.card != null) {
            this.card.reset();
        }

        this.card = null;
        if(this.pagerAdapter != null) {
            // pagerAdapter stays non-null but empty, so getItemCount adds 0 until a later first
            // load with score-0 records builds a new one.
            this.pagerAdapter.clear();
        }
    }

    public ListItem getItemAt(int position) {
        return this.resolveItem(((Record)super.getItemAt(position)));
    }

    public ListItem getResolvedItem(int position) {
        return this.resolveItem(((Record)super.getItem(position)));
    }

    public Object getItem(int position) {
        return this.getResolvedItem(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The raw record's level picks the row kind; the header always gets the same card, and
        // convertView is ignored for it.
        return ((Record)super.getItem(position)).getLevel() == 1 ? this.card : super.getView(position, convertView, parent);
    }
}
