/*
 * Result handler for the video program screen: it casts the event to TaskEvent and its task to
 * AudioProgram, then hands that to onProgramLoaded.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

class ProgramVideoDataCallback implements ResultListener {

    private final ProgramVideoActivity activity;

    ProgramVideoDataCallback(ProgramVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent result) {
        // Throws ClassCastException if either cast does not match.
        activity.onProgramLoaded((AudioProgram) ((TaskEvent) result).getTask());
    }
}
