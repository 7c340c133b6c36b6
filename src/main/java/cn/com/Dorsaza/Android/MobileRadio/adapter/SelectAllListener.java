/*
 * Select-all checkbox handler. Checking selects the row id of every record the adapter can read
 * and skips any that come back null. Unchecking clears the selection. Either way the list is
 * redrawn so that each row's checkbox matches.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.widget.CompoundButton;

import cn.com.Dorsaza.Android.MobileRadio.model.DownloadBase;

class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

	final BaseCursorAdapter adapter;

	SelectAllListener(final BaseCursorAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		if (isChecked) {
			final int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				final DownloadBase item = adapter.getItemAt(i);
				if (item != null) {
					adapter.selectionHelper.select(item.getId());
				}
			}
		} else {
			adapter.selectionHelper.clearSelected();
		}
		adapter.notifyDataSetChanged();
	}

}
