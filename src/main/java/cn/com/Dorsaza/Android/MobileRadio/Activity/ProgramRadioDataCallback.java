/*
 * Result handler for the radio program screen: it takes the task from the TaskEvent, casts it to
 * LiveItem and binds it as the program.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

class ProgramRadioDataCallback implements ResultListener {

    private final ProgramRadioActivity activity;

    ProgramRadioDataCallback(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent result) {
        // Throws ClassCastException if the event or its task has any other type.
        activity.bindProgram((LiveItem) ((TaskEvent) result).getTask());
    }
}
