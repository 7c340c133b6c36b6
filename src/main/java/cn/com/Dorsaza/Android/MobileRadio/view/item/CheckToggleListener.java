/*
 * Click handler that flips the check box of the DownloadItemView it was built with, so a tap on
 * the row toggles its selection.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.view.View;

class CheckToggleListener implements View.OnClickListener {
	final DownloadItemView item;

	CheckToggleListener(DownloadItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.checkBox.setChecked(!item.checkBox.isChecked());
	}
}
