/*
 * Confirm-button handler for edit mode. It removes every selected row id through the adapter, then
 * calls enterManageMode on the panel.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.view.View;

import java.util.List;

class DeleteSelectedListener implements View.OnClickListener {

	final BaseCursorAdapter adapter;

	DeleteSelectedListener(final BaseCursorAdapter baseCursorAdapter) {
		adapter = baseCursorAdapter;
	}

	@Override
	public void onClick(final View v) {
		// The panel's selection is read as a list of Integer row ids, the same ids that
		// ItemCheckListener and SelectAllListener add.
		for (final Integer id : (List<Integer>) adapter.selectionHelper.getSelected()) {
			adapter.removeItem(id);
		}
		adapter.selectionHelper.enterManageMode();
	}
}
