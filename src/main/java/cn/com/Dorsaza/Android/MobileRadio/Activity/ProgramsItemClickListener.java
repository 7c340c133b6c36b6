/*
 * Turns a tap on a programs list row into opening that row's AudioProgram, skipping rows whose
 * data the list presenter has not loaded.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;

class ProgramsItemClickListener implements AdapterView.OnItemClickListener {
    final ProgramsActivity activity;

    ProgramsItemClickListener(ProgramsActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(final AdapterView<?> parent, final View convertView, final int position, final long id) {
        // Unloaded positions return here, so getItem and the AudioProgram cast only run for loaded
        // rows.
        if (!activity.listPresenter.isPositionLoaded(position)) {
            return;
        }

        activity.openProgram((AudioProgram)activity.listPresenter.getItem(position));
    }
}
