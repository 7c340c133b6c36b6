package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.OnResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * Unlocks the filter when any result arrives, so the buttons are not left disabled.
 */
class DemandTabSelectListener implements OnResultListener {

	final DemandListActivity owner;

	DemandTabSelectListener(DemandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(StateEvent sender) {
		owner.filter.enableButtons();
	}

}
