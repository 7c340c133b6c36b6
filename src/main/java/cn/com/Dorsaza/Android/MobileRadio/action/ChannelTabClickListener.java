package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

/**
 * Closes the filter popup when its channel tab is clicked, the same as SortTabClickListener.
 */
class ChannelTabClickListener implements View.OnClickListener {
	final DemandFilterPopup owner;

	ChannelTabClickListener(DemandFilterPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// It only hides the popup; the clicked view is not read.
		owner.setPopupVisible(false);
	}
}
