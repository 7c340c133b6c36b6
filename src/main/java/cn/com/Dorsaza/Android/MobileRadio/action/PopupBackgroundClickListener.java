package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

/**
 * Closes the filter popup when its background is clicked, the same as the tab listeners.
 */
class PopupBackgroundClickListener implements View.OnClickListener {
	final DemandFilterPopup owner;

	PopupBackgroundClickListener(DemandFilterPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Hiding is the only effect; the filter is not changed here.
		owner.setPopupVisible(false);
	}
}
