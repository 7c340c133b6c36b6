/*
 * Confirm button of the exit dialog: it dismisses the dialog, then calls owner.finish, which
 * DialogActivity routes to finishActivity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final DialogActivity owner;

	ConfirmClickListener(DialogActivity owner) {
		this.owner = owner;		
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
		owner.finish();
	}
}
