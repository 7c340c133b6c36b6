package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

/**
 * Closes the filter popup on click, the same as the other dismiss listeners.
 */
class DismissClickListenerThree implements View.OnClickListener {
	final DemandFilterPopup owner;

	DismissClickListenerThree(DemandFilterPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.setPopupVisible(false);
	}
}
