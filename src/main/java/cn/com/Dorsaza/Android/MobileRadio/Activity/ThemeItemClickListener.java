/*
 * Handles a click on a theme row. It opens the program at the clicked position, but only once that
 * position's record has loaded.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.Record;

class ThemeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ThemeActivity activity;

    ThemeItemClickListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // A click on a position that has not loaded yet is ignored.
        if (activity.themeController.isPositionLoaded(i))
        {
            activity.openProgram((Record)activity.themeController.getItem(i));
        }
    }
}
