/*
 * Re-enables the filter popup's buttons once the demand list finishes loading, pairing with
 * DemandLoadMoreListener, which disables them.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.OnLoadFinishedListener;

class DemandFilterResetListener implements OnLoadFinishedListener {

	final DemandListActivity owner;

	DemandFilterResetListener(DemandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadFinished() {
		owner.filter.enableButtons();
	}

}
