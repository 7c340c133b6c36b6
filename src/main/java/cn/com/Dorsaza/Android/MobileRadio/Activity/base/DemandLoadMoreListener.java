/*
 * Disables the filter popup buttons whenever the demand list asks for more items;
 * DemandResultListener and DemandFilterResetListener turn them back on.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.OnLoadMoreRequestListener;

class DemandLoadMoreListener implements OnLoadMoreRequestListener {

	final DemandListActivity owner;

	DemandLoadMoreListener(DemandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.filter.disableButtons();
	}

}
