/*
 * Forwards the live list controller's reload request to LiveListActivity.reloadList, which loads a
 * fresh LiveListTask.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener;

class LiveReloadListener implements OnReloadListener {

	final LiveListActivity owner;

	LiveReloadListener(LiveListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onReload() {
		owner.reloadList();
	}

}
