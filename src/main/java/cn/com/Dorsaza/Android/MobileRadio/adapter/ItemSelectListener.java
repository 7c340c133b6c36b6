/*
 * When the pager selects a page, this binds the owner's row to the Record at that pager position,
 * together with the position.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import cn.com.Dorsaza.Android.MobileRadio.action.PageSelectListener;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;

class ItemSelectListener implements PageSelectListener {

	final PagedListAdapter owner;

	ItemSelectListener(final PagedListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(final int position) {
		owner.bindItem((Record) owner.pagerAdapter.getItem(position), position);
	}
}
