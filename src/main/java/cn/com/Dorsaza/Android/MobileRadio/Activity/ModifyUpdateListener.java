/*
 * Feeds the two lists from a dictionary result into the modify screen's pickers, then binds the
 * views.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ListEvent;

class ModifyUpdateListener implements ResultListener {
    final UserModifyActivity activity;

    ModifyUpdateListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent stateEvent) {
        // The cast requires a ListEvent; any other event type throws ClassCastException here.
        ListEvent listEvent = (ListEvent) stateEvent;
        // The pickers get their lists before bindViews runs.
        this.activity.showPickers(listEvent.getPrimary(), listEvent.getSecondary());
        this.activity.bindViews();
    }
}
