/*
 * Click handler for grid pages. It reads the item index from the clicked view's tag and passes it
 * to the adapter's callback if one is set.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.view.View;

class PageClickListener implements View.OnClickListener {

	final GridPagerAdapter adapter;

	PageClickListener(final GridPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View view) {
		if (adapter.listener != null) {
			// The tag must be an Integer, or this cast throws.
			adapter.listener.onItemClick((Integer) view.getTag());
		}
	}
}
