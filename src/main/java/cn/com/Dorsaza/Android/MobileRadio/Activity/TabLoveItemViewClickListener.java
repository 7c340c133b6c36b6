/*
 * Handles a click on the topic pager's view by opening the Record on its current page; the clicked
 * view does not choose the item.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.adapter.ImageListAdapter;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.ViewClickListener;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;

class TabLoveItemViewClickListener implements ViewClickListener {
    private final ImageListAdapter adapter;
    final TabLoveActivity activity;

    TabLoveItemViewClickListener(TabLoveActivity activity, ImageListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override public void onViewClick(final View v) {
        // The pager's current page index is used as the adapter position, for example page 2 opens
        // adapter item 2.
        Record record = (Record)adapter.getItem(activity.topicPager.getCurrentPage());
        activity.openProgram(record);
    }
}
