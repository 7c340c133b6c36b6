/*
 * Keeps DownloadAdapter in step with the manage panel's mode: it stores the flag, turns swipe off
 * while editing and rebinds rows.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import cn.com.Dorsaza.Android.MobileRadio.action.ManageModeListener;

class DownloadEditModeListener implements ManageModeListener {

    final DownloadAdapter owner;

    DownloadEditModeListener(DownloadAdapter adapter) {
        super();
        owner = adapter;
    }

    @Override
    public void onModeChanged(boolean editMode) {
        owner.editMode = editMode;
        owner.swipeController.setSwipeEnabled(!editMode);
        if (!editMode) {
            // Leaving edit mode refreshes the count text rather than calling notifyDataSetChanged
            // here.
            owner.refreshDownloadCount();
        } else {
            owner.notifyDataSetChanged();
        }
    }
}
