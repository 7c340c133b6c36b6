/*
 * Popup filter list of TextItem entries with an extra "all" entry at the top. loadItems builds a
 * new all entry with code 0 and inserts it at position 0 unless it is already in the list.
 * getItemCount leaves it out of the count.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractArrayAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.view.item.PopupItemView;

import java.util.ArrayList;

public class FilterAdapter extends AbstractArrayAdapter {

	private TextItem allItem;

	public FilterAdapter(final Context context, final ListView listView) {
		super(context, new ArrayList<ListItem>(), listView);
	}

	private PopupItemView obtainView(final View itemView) {
		PopupItemView titleView;
		if (itemView != null && itemView instanceof PopupItemView) {
			titleView = (PopupItemView) itemView;
		} else {
			titleView = new PopupItemView(getContext());
		}
		return titleView;
	}

	private boolean hasAllItem() {
		// getPosition returns -1 when the entry is absent, so any index from 0 upward means it is
		// in the list.
		return getPosition(allItem) >= 0;
	}

	@Override
	public int getItemCount() {
		// Example: the all entry plus 5 filters gives getCount 6 and an item count of 5.
		return getCount() - (hasAllItem() ? 1 : 0);
	}

	public void loadItems() {
		allItem = new TextItem();
		allItem.setCode(0);
		// The label comes from a string resource, so it follows the device locale.
		allItem.setText(getContext().getString(R.string.demand_filter_title_all));
		if (!hasAllItem()) {
			insert(allItem, 0);
		}
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final PopupItemView filterView = obtainView(convertView);
		final TextItem item = (TextItem) getItem(position);
		filterView.setTitle(item.getText());
		animateIfNew(filterView, position);
		return filterView;
	}
}
