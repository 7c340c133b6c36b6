/*
 * Pager adapter that builds one TopicLoveSlideItem page for each item and uses the record's
 * summary as the page image. Each item must be a Record, or the cast in createPages throws.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractPagerAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.view.item.TopicLoveSlideItem;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends AbstractPagerAdapter {

	public ImageListAdapter(final Context context, final List<ListItem> items) {
		super(context, items);
	}

	@Override
	public List<View> createPages() {
		final List<View> itemViews = new ArrayList<View>();
		for (final ListItem item : (List<ListItem>) getItems()) {
			final Record record = (Record) item;
			final TopicLoveSlideItem itemView = new TopicLoveSlideItem(getContext());
			itemView.setImage(record.getSummary());
			itemViews.add(itemView);
		}
		return itemViews;
	}

}
