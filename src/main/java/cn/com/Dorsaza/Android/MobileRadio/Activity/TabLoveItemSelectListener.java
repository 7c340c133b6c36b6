/*
 * Grid pager click callback for the love tab: it reads the NewsItem at the clicked position from
 * the GridPagerAdapter and opens it through openEmcee.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.adapter.GridPagerAdapter;
import cn.com.Dorsaza.Android.MobileRadio.adapter.ItemClickCallback;
import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;

class TabLoveItemSelectListener implements ItemClickCallback {
    private final GridPagerAdapter adapter;
    final TabLoveActivity activity;

    TabLoveItemSelectListener(TabLoveActivity activity, GridPagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override public void onItemClick(final int position) {
        // The adapter item must be a NewsItem or the cast throws.
        NewsItem newsItem = (NewsItem)adapter.getItem(position);
        activity.openEmcee(newsItem);
    }
}
