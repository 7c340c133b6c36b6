/*
 * Night mode state handler that sets the controller's mode to 0 when the state is true and to 1
 * when it is false, then refreshes the controller.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.StateListener;

class TabMoreNightModeCallback implements StateListener {
    final TabMoreActivity activity;

    TabMoreNightModeCallback(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onStateChanged(final boolean state) {
        activity.getController().setMode(state ? 0 : 1);
        activity.getController().refresh();
    }
}
