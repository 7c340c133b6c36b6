/*
 * Click listener that flips the owning RecordListItem's checkbox to the opposite of its current
 * state.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.view.View;

class RecordCheckToggleListener implements View.OnClickListener {
	final RecordListItem owner;

	RecordCheckToggleListener(RecordListItem owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.check.setChecked(!this.owner.check.isChecked());
	}
}
