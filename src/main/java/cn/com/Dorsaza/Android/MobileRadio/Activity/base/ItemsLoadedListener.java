/*
 * After each load finishes, appends the items of the model's last result to
 * BaseListActivity.items; the last result must be a CollectionEvent, or the cast throws.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.OnLoadFinishedListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;

class ItemsLoadedListener implements OnLoadFinishedListener {

	final BaseListActivity owner;

	ItemsLoadedListener(BaseListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadFinished() {
		CollectionEvent event = (CollectionEvent) owner.listController.getModel().getLastResult();
		owner.items.addAll(event.getItems());
	}

}
