/*
 * Copies the manage panel's mode into the adapter and turns swiping off while edit mode is on.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import cn.com.Dorsaza.Android.MobileRadio.action.ManageModeListener;

class EditModeListener implements ManageModeListener {

	final BaseCursorAdapter adapter;

	EditModeListener(final BaseCursorAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onModeChanged(final boolean editMode) {
		adapter.editMode = editMode;
		adapter.flingHelper.setSwipeEnabled(!editMode);
		// Leaving edit mode refreshes the count. Entering it redraws the rows so that bindView
		// attaches checkbox handlers instead of swipe handlers.
		if (!editMode) {
			adapter.reloadSelectionState();
		} else {
			adapter.notifyDataSetChanged();
		}
	}
}
