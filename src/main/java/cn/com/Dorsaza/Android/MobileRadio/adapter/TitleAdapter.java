/*
 * Array adapter that shows TextItem entries as RateListItem rows holding only the item text,
 * starting from an empty list tied to the given ListView. getView reuses a recycled row only if it
 * is already a RateListItem and otherwise builds a new one.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractArrayAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.view.item.RateListItem;

import java.util.ArrayList;

public class TitleAdapter extends AbstractArrayAdapter {

	public TitleAdapter(final Context context, final ListView listView) {
		super(context, new ArrayList<ListItem>(), listView);
	}

	private RateListItem obtainView(final View itemView) {
		RateListItem titleView;
		if (itemView != null && itemView instanceof RateListItem) {
			titleView = (RateListItem) itemView;
		} else {
			titleView = new RateListItem(getContext());
		}
		return titleView;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final RateListItem titleView = obtainView(convertView);
		// Each item must be a TextItem, or this cast throws.
		final TextItem item = (TextItem) getItem(position);
		titleView.setTitle(item.getText());
		// The base adapter's animateIfNew runs after the title is set and gets the row and its
		// position.
		animateIfNew(titleView, position);
		return titleView;
	}
}
