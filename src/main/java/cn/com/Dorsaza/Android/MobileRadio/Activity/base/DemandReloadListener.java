/*
 * Forwards the demand list controller's reload request to DemandListActivity.reloadList, which
 * builds the next ScheduleQueryTask.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener;

class DemandReloadListener implements OnReloadListener {

	final DemandListActivity owner;

	DemandReloadListener(DemandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onReload() {
		owner.reloadList();
	}

}
