/*
 * Push row handler that selects navigator item 4 and flips the push checkbox, so a tap anywhere on
 * the row toggles it.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class TabMoreCheckToggleClickListener implements View.OnClickListener {
    final TabMoreActivity activity;

    TabMoreCheckToggleClickListener(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        activity.navigator.select(4);
        // setChecked fires the box's checked-change listener when the state changes.
        activity.pushCheck.setChecked(!activity.pushCheck.isChecked());
    }
}
