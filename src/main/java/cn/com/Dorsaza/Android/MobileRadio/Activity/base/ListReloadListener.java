/*
 * Forwards the search list controller's reload request to BaseListActivity.reloadList, which loads
 * the next SearchTask.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener;

class ListReloadListener implements OnReloadListener {

	final BaseListActivity owner;

	ListReloadListener(BaseListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onReload() {
		owner.reloadList();
	}

}
