/*
 * Base pager adapter that holds a list of ListItem and a parallel list of page views from
 * createPages. The ViewPager asks for pages by position, and each page it shows gets a
 * PageClickListener that passes clicks to the stored ViewClickListener. The page count is the item
 * count, so the two lists stay in step only because every add rebuilds the views.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.Collection;
import java.util.List;

import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;

/**
 * Pager base that builds all page views in the constructor, and again on each add, by calling
 * createPages.
 */
public abstract class AbstractPagerAdapter extends PagerAdapter implements ManagedAdapter {
    private Resettable lastResult;
    ViewClickListener clickListener;
    /**
     * This is the caller's list itself, not a copy, so add and clear change it for the caller too.
     */
    private List items;
    private Context context;
    private List views;

    public AbstractPagerAdapter(Context context, List items) {
        super();
        this.context = context;
        // Context and items are set before createPages because the subclass's createPages reads
        // them while the subclass's own fields are not yet set.
        this.items = items;
        this.views = this.createPages();
    }

    public int getCount() {
        return this.getItemCount();
    }

    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public Object instantiateItem(View container, int position) {
        View page = this.getPage(position);
        page.setOnClickListener(new PageClickListener(this));
        ((ViewPager)container).addView(page);
        // The returned object is the page view itself, which isViewFromObject matches by identity.
        return page;
    }

    public void attachView(View view) {
    }

    public void destroyItem(View container, int position, Object object) {
        // The page shown is removed, which stays right after add rebuilds the pages.
        ((ViewPager)container).removeView((View)object);
    }

    public void setClickListener(ViewClickListener listener) {
        this.clickListener = listener;
    }

    public void setLastResult(Resettable lastResult) {
        this.lastResult = lastResult;
    }

    public void addItem(ListItem item) {
        this.items.add(item);
        // No notifyDataSetChanged call is made here; a shown pager sees the new page only after
        // the caller makes one.
        this.views = this.createPages();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setTotal(int total) {
    }

    public void add(Object item) {
        this.addItem(((ListItem)item));
    }

    /**
     * Adds to items and builds the pages again, so new items get their pages.
     */
    public void addAll(Collection items) {
        this.items.addAll(items);
        this.views = this.createPages();
    }

    public int getTotal() {
        // The total is simply the item count; setTotal and setThreshold are ignored.
        return this.getCount();
    }

    public void setThreshold(int threshold) {
    }

    public int getItemCount() {
        int count;
        if(this.items != null) {
            count = this.items.size();
        }
        else {
            count = 0;
        }

        return count;
    }

    public Object getEntry(int position) {
        return this.getItem(position);
    }

    public void clear() {
        int count = this.getItemCount();
        int i = 0;
        while(i < count) {
            // Each item is reset before the lists are emptied, since getItem reads from items.
            this.getItem(i).reset();
            ++i;
        }

        this.items.clear();
        this.views.clear();
    }

    public View getPage(int position) {
        // Throws IndexOutOfBoundsException if no page was built for the position.
        return (View)this.views.get(position);
    }

    public Resettable getLastResult() {
        return this.lastResult;
    }

    public abstract List createPages();

    public Context getContext() {
        return this.context;
    }

    public ListItem getItem(int position) {
        return ((ListItem)this.items.get(position));
    }

    public List getItems() {
        return this.items;
    }
}
