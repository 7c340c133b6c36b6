/*
 * Opens the filter popup and switches it to the channel pane, hiding the sort pane and its tab.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

/**
 * When click channel button
 */
class ShowChannelListener implements View.OnClickListener {

    final DemandFilterPopup owner;

    ShowChannelListener(DemandFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setPopupVisible(true);
        owner.showChannelPopup();
    }

}
