package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

/**
 * select one sort item: update sort type and notify if it changed,
 * then hide popup
 */
class TabClickListener implements View.OnClickListener {

    final DemandFilterPopup owner;

    TabClickListener(DemandFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer sort code set in initViews.
        int sort = (Integer) v.getTag();
        if (owner.sortType != sort) {
            owner.sortType = sort;
            // The tab listener must be set before the first changed click.
            owner.tabListener.onAction();
        }

        owner.setPopupVisible(false);
    }

}
