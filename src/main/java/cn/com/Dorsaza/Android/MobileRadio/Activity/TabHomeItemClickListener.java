/*
 * Turns a tap on a home list row into opening its Record through TabHomeActivity, ignoring rows
 * the list presenter reports as not loaded.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.Record;

class TabHomeItemClickListener implements AdapterView.OnItemClickListener {
    final TabHomeActivity activity;

    TabHomeItemClickListener(TabHomeActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(final AdapterView<?> parent, final View convertView, final int position, final long id) {
        // Returning first keeps getItem and the Record cast away from unloaded positions.
        if (!activity.listPresenter.isPositionLoaded(position)) {
            return;
        }

        activity.openRecord((Record)activity.listPresenter.getItem(position));
    }
}
