/*
 * Array adapter that shows Record entries as LinkListItem rows with name, image, icon with rank,
 * and subtitle. Its item count includes only records at level 0, so rows at any other level are
 * shown but not counted.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractArrayAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.view.item.LinkListItem;

import java.util.ArrayList;

public class ListItemAdapter extends AbstractArrayAdapter {

	public ListItemAdapter(final Context context, final ListView listView) {
		super(context, new ArrayList<ListItem>(), listView);
	}

	private LinkListItem obtainItemView(final View itemView) {
		LinkListItem listItemView;
		if (itemView != null && itemView instanceof LinkListItem) {
			listItemView = (LinkListItem) itemView;
		} else {
			listItemView = new LinkListItem(getContext());
		}
		return listItemView;
	}

	@Override
	public int getItemCount() {
		final int count = getCount();
		int newsCount = 0;
		// Scans every row on each call, so the cost grows with the list. Example: 2 rows at other
		// levels plus 10 at level 0 give 10, while getCount gives 12.
		for (int i = 0; i < count; i++) {
			final Record item = (Record) super.getItem(i);
			if (item.getLevel() == 0) {
				newsCount += 1;
			}
		}
		return newsCount;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final LinkListItem itemView = obtainItemView(convertView);
		final Record item = (Record) getItem(position);
		itemView.setTitle(item.getName());
		// The record's summary is the image source and its code is the subtitle.
		itemView.setImage(item.getSummary());
		itemView.setIcon(item.getCover(), item.getRank());
		itemView.setSubTitle(item.getCode());
		animateIfNew(itemView, position);
		return itemView;
	}

}
