/*
 * Opens the tapped live item through LiveListActivity.openLiveItem and skips positions not yet
 * loaded; each loaded item is cast to LiveItem.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;

class LiveItemClickListener implements AdapterView.OnItemClickListener {

	final LiveListActivity owner;

	LiveItemClickListener(LiveListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		if (owner.listController.isPositionLoaded(index)) {
			owner.openLiveItem((LiveItem) owner.listController.getItem(index));
		}
	}

}
