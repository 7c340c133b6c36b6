/*
 * Refreshes the parent tab title with the live list's item total each time the controller reports
 * a data change.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.OnDataChangedListener;

class LiveTabTitleListener implements OnDataChangedListener {

	final LiveListActivity owner;

	LiveTabTitleListener(LiveListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onDataChanged() {
		owner.updateTabTitle();
	}

}
