package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

/**
 * Closes the filter popup when its sort tab is clicked.
 */
class SortTabClickListener implements View.OnClickListener {
	final DemandFilterPopup owner;

	SortTabClickListener(DemandFilterPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// It only hides the popup, as the other popup listeners do.
		owner.setPopupVisible(false);
	}
}
