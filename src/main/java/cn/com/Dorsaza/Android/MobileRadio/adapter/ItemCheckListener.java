/*
 * Checkbox handler for one row id. Checking adds that id to the manage panel's selection and
 * unchecking removes it. bindView takes the id from the cursor's first column.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.widget.CompoundButton;

class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

	final BaseCursorAdapter adapter;
	private final int position;

	ItemCheckListener(final BaseCursorAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		if (isChecked) {
			adapter.selectionHelper.select(position);
		} else {
			adapter.selectionHelper.deselect(position);
		}
	}
}
