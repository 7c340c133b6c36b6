/*
 * Result handler for the audio program screen: it takes the task out of the TaskEvent, casts that
 * task to AudioProgram and binds it as the program.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

class ProgramAudioDataCallback implements ResultListener {

    private final ProgramAudioActivity activity;

    ProgramAudioDataCallback(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent result) {
        // Throws ClassCastException if the event is not a TaskEvent or its task is not an
        // AudioProgram.
        activity.bindProgram((AudioProgram) ((TaskEvent) result).getTask());
    }
}
