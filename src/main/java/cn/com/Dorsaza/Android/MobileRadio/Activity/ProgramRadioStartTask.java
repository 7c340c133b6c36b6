/*
 * Starts radio playback: the player first shows its pause state, then service intent 0 is sent, as
 * in ProgramRadioPlayListener's idle branch.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class ProgramRadioStartTask implements Runnable {

    private final ProgramRadioActivity activity;

    ProgramRadioStartTask(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.player.showPauseState();
        activity.sendServiceIntent(0);
    }
}
