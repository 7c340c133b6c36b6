package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

/**
 * Closes the filter popup on click.
 */
class DismissClickListenerOne implements View.OnClickListener {
	final DemandFilterPopup owner;

	DismissClickListenerOne(DemandFilterPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.setPopupVisible(false);
	}
}
