/*
 * Pages through a fixed list of ready-made views: each item is itself a page, added to the
 * ViewPager when instantiated and removed when destroyed.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class SimplePagerAdapter extends PagerAdapter {
    private List items;

    public SimplePagerAdapter(Context context, List items) {
        super();
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(((View)this.items.get(position)));
        // Returns the view itself, which isViewFromObject matches by identity.
        return this.items.get(position);
    }

    /**
     * The view is found by position in items rather than taken from the passed object, so the
     * list's order must match the pages shown.
     */
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(((View)this.items.get(position)));
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
