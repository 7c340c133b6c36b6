/*
 * Seek callback that forwards the given value to the activity as media command 3, with the value
 * stored under the extra key EXTRA_SEEK.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;
import cn.com.Dorsaza.Android.MobileRadio.action.SeekCallback;

class ProgramAudioSeekListener implements SeekCallback {

    private final ProgramAudioActivity activity;

    ProgramAudioSeekListener(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeek(int value) {
        activity.sendMediaCommand(3,
                new IntentExtra("EXTRA_SEEK", value));
    }
}
