/*
 * After the theme list data changes, this reads the last ModelEvent from the headered adapter and
 * sets the screen title from its item.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.adapter.HeaderedAdapter;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ModelEvent;

class ThemeBindListener implements cn.com.Dorsaza.Android.MobileRadio.action.OnDataChangedListener {
    final ThemeActivity activity;

    ThemeBindListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged() {
        // The controller's model must be a HeaderedAdapter whose last result is a ModelEvent, or
        // these casts fail.
        ModelEvent modelevent = (ModelEvent)((HeaderedAdapter)activity.themeController.getModel()).getLastResult();
        activity.getController().setTitle(modelevent.getItem().getTitle());
    }
}
