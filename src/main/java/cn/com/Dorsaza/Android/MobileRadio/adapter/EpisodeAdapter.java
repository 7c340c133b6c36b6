/*
 * Array adapter that shows LiveItem entries as LiveListItem rows with title, episode, time, view
 * count and thumbnail. It starts from an empty list tied to the given ListView.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractArrayAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.view.item.LiveListItem;

import java.util.ArrayList;

public class EpisodeAdapter extends AbstractArrayAdapter {

	public EpisodeAdapter(final Context context, final ListView listView) {
		super(context, new ArrayList<ListItem>(), listView);
	}

	private LiveListItem obtainEpisodeView(final View itemView) {
		LiveListItem listItemView;
		// A recycled view of another type is discarded and a new row is built. The instanceof test
		// already rejects null.
		if (itemView != null && itemView instanceof LiveListItem) {
			listItemView = (LiveListItem) itemView;
		} else {
			listItemView = new LiveListItem(getContext());
		}
		return listItemView;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final LiveListItem itemView = obtainEpisodeView(convertView);
		// Each item must be a LiveItem, or this cast throws.
		final LiveItem item = (LiveItem) getItem(position);
		itemView.setTitle(item.getTitle());
		itemView.setEpisode(item.getEpisode());
		itemView.setTime(item.getTime());
		itemView.setViews(item.getViews());
		itemView.setThumbnail(item.getThumbnail());
		// The base adapter's animateIfNew gets the row and its position only after all fields are
		// bound.
		animateIfNew(itemView, position);
		return itemView;
	}
}
