/*
 * Turns a click on a card into an item click on the owning PagedListAdapter's ListView at the
 * stored position. It passes the owner's card view and id 0.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.ViewClickListener;

class ItemClickListener implements ViewClickListener {

	final PagedListAdapter owner;
	private final int position;

	ItemClickListener(final PagedListAdapter owner, final int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onViewClick(final View cardView) {
		owner.listView.performItemClick(owner.card, position, 0L);
	}
}
