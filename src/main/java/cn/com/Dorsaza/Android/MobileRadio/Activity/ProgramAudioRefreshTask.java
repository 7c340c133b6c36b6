/*
 * Rebinds the audio screen to the static ProgramAudioActivity.cachedProgram, which is one value
 * shared by every instance.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class ProgramAudioRefreshTask implements Runnable {

    private final ProgramAudioActivity activity;

    ProgramAudioRefreshTask(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bindProgram(ProgramAudioActivity.cachedProgram);
    }
}
