/*
 * List adapter that adds header placeholder rows when the first batch of results arrives. It adds
 * an image header if the last result has a non-empty image URL, a top label before the top items
 * and an all label before the rest. The placeholders are Records at levels 2, 3 and 4, and getView
 * swaps each one for its prebuilt header view. clear drops the header views so that the next first
 * batch builds them again.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ModelEvent;
import cn.com.Dorsaza.Android.MobileRadio.view.item.ImageContentItemView;
import cn.com.Dorsaza.Android.MobileRadio.view.item.LabelItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeaderedAdapter extends ItemListAdapter {

	private ImageContentItemView imageHeader;
	private LabelItemView topHeader;
	private LabelItemView allHeader;

	public HeaderedAdapter(final Context context, final ListView listView) {
		super(context, listView);
	}

	private void addImageHeader(final String url) {
		imageHeader = new ImageContentItemView(getContext());
		imageHeader.setImage(url);
	}

	private void addImageItem() {
		super.add(new Record(2));
	}

	private void addTopItem() {
		super.add(new Record(3));
	}

	private void createTopHeader() {
		topHeader = new LabelItemView(getContext());
		topHeader.setTitle(getContext().getString(R.string.list_item_link_label_top));
	}

	private void addAllItem() {
		super.add(new Record(4));
	}

	private void createAllHeader() {
		allHeader = new LabelItemView(getContext());
		allHeader.setTitle(getContext().getString(R.string.list_item_link_label_all));
	}

	@Override
	public void addAll(final Collection collection) {
		// on the first page, header rows are inserted before the top and the other items
		if (getCount() == 0) {
			final ModelEvent event = (ModelEvent) getLastResult();
			if (event != null && event.getItem() != null) {
				final String url = event.getItem().getImageUrl();
				if (url != null && url.length() > 0) {
					addImageItem();
					addImageHeader(url);
				}
			}
			final List<ListItem> topItems = new ArrayList<ListItem>();
			final List<ListItem> allItems = new ArrayList<ListItem>();
			// splitItems, from the base adapter, divides the batch into top items and the rest.
			splitItems(collection, topItems, allItems);
			if (topItems.size() > 0) {
				addTopItem();
				createTopHeader();
				super.addAll(topItems);
			}
			// The all header also appears with no remaining items when the total is larger than
			// the rows listed. Example: image row, top label and 10 top items make getCount 12,
			// and a total of 30 exceeds it.
			if (allItems.size() > 0 || getTotal() > getCount()) {
				addAllItem();
				createAllHeader();
				super.addAll(allItems);
			}
		} else {
			super.addAll(collection);
		}
	}

	@Override
	public void clear() {
		super.clear();
		imageHeader = null;
		topHeader = null;
		allHeader = null;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View headerView = null;
		final Record item = (Record) super.getItem(position);
		// The record's level picks the row kind. Header views are returned as they are, and
		// convertView is ignored for them.
		switch (item.getLevel()) {
		case 2:
			headerView = imageHeader;
			break;
		case 3:
			headerView = topHeader;
			break;
		case 4:
			headerView = allHeader;
			break;
		default:
			headerView = super.getView(position, convertView, parent);
			break;
		}
		return headerView;
	}

}
