/*
 * Cancel button of the exit dialog: it dismisses the dialog and leaves the activity open.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final DialogActivity owner;

	DismissClickListener(DialogActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
