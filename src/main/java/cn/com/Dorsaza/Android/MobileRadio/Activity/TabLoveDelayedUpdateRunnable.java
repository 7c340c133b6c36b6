/*
 * Deferred love-tab update that applies the response, then rebinds the buttons, then updates the
 * live state, reaching the activity through the parent callback.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ModelEvent;

class TabLoveDelayedUpdateRunnable implements Runnable {
    final TabLoveDataCallback parent;
    private final StateEvent data;

    TabLoveDelayedUpdateRunnable(TabLoveDataCallback parent, StateEvent data) {
        this.parent = parent;
        this.data = data;
    }

    @Override public void run() {
        // The stored StateEvent must be a ModelEvent, or this cast throws ClassCastException.
        parent.activity.applyLoveResponse((ModelEvent)data);
        parent.activity.bindButtons();
        parent.activity.updateLiveState();
    }
}
