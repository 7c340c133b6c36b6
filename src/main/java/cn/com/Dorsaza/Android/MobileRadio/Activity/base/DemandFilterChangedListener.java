/*
 * On each data change in the demand list, re-enables the filter buttons and rewrites the tab title
 * with the item total, but only while the selected channel is 0.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.OnDataChangedListener;

class DemandFilterChangedListener implements OnDataChangedListener {

	final DemandListActivity owner;

	DemandFilterChangedListener(DemandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onDataChanged() {
		owner.filter.enableButtons();
		if (owner.filter.getSelectedChannel() == 0) {
			owner.updateTabTitle();
		}
	}

}
