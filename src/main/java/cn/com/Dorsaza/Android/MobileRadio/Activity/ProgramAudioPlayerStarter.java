package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * Runnable that only refreshes the episode controller.
 */
class ProgramAudioPlayerStarter implements Runnable {

    private final ProgramAudioActivity activity;

    ProgramAudioPlayerStarter(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.episodeController.scrollToCurrent();
    }
}
