/*
 * Result handler for the television screen: it casts the event to TaskEvent and its task to
 * LiveItem, then passes that to onProgramLoaded.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

class ProgramTelevisionDataCallback implements ResultListener {

    private final ProgramTelevisionActivity activity;

    ProgramTelevisionDataCallback(ProgramTelevisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent result) {
        // A mismatch in either type throws ClassCastException.
        activity.onProgramLoaded((LiveItem) ((TaskEvent) result).getTask());
    }
}
