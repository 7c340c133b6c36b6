package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

/**
 * Closes the filter popup on click, the same as DismissClickListenerOne.
 */
class DismissClickListenerTwo implements View.OnClickListener {
	final DemandFilterPopup owner;

	DismissClickListenerTwo(DemandFilterPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.setPopupVisible(false);
	}
}
