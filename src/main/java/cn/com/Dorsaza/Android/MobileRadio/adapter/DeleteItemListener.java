/*
 * Swipe-delete handler. It looks up the record at the swiped list position, removes it by its row
 * id through the adapter and then refreshes the count. A null record is ignored.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import cn.com.Dorsaza.Android.MobileRadio.action.ItemDeleteListener;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadBase;

class DeleteItemListener implements ItemDeleteListener {

	final BaseCursorAdapter adapter;

	DeleteItemListener(final BaseCursorAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemDelete(final int position) {
		final DownloadBase item = adapter.getItemAt(position);
		if (item != null) {
			adapter.removeItem(item.getId());
			adapter.reloadSelectionState();
		}
	}
}
