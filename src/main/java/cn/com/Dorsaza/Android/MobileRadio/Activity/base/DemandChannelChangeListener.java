package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.ChannelChangeListener;

/**
 * A channel change in the filter popup refreshes the list with the new channel.
 */
class DemandChannelChangeListener implements ChannelChangeListener {
	final DemandListActivity owner;

	DemandChannelChangeListener(DemandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onChannelChanged() {
		// No channel value is passed in, so the refresh has to pick up the new channel from shared
		// state.
		owner.listController.tryRefresh();
	}
}
