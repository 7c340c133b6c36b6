package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.CommentDismissListener;

/**
 * The channel picker's dismiss refreshes the list with the new channel.
 */
class DemandChannelDismissListener implements CommentDismissListener {
	final DemandListActivity owner;

	DemandChannelDismissListener(DemandListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.listController.tryRefresh();
	}
}
