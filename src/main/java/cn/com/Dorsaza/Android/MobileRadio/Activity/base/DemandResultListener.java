/*
 * Re-enables the filter popup buttons whenever the demand list controller reports a result; the
 * StateEvent itself is not inspected.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.OnResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

class DemandResultListener implements OnResultListener {

	final DemandListActivity owner;

	DemandResultListener(DemandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(StateEvent sender) {
		owner.filter.enableButtons();
	}

}
