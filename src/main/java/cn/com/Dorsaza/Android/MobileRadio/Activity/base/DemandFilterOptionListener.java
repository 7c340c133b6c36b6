/*
 * When the filter popup's tab option fires, asks the demand list controller to refresh under the
 * new filter.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.ActionListener;

class DemandFilterOptionListener implements ActionListener {
	final DemandListActivity owner;

	DemandFilterOptionListener(DemandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onAction() {
		owner.listController.tryRefresh();
	}
}
