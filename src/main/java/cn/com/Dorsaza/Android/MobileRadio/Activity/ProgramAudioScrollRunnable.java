/*
 * Runnable that has the audio screen's episode controller scroll to the current item when it runs.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class ProgramAudioScrollRunnable implements Runnable {

    private final ProgramAudioActivity activity;

    ProgramAudioScrollRunnable(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.episodeController.scrollToCurrent();
    }
}
