/*
 * Opens the filter popup and switches it to the sort pane, hiding the channel pane and its tab.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

class ShowSortListener implements View.OnClickListener {

    final DemandFilterPopup owner;

    ShowSortListener(DemandFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setPopupVisible(true);
        owner.showSortPopup();
    }

}
