/*
 * Play button toggle for the radio screen: when idle, it switches the player to its pause state
 * and sends service intent 0; otherwise it sends 2.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramRadioPlayListener implements View.OnClickListener {

    private final ProgramRadioActivity activity;

    ProgramRadioPlayListener(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.player.isPlaying()) {
            // These are the same two steps, in the same order, as ProgramRadioStartTask.
            activity.player.showPauseState();
            activity.sendServiceIntent(0);
        } else
            activity.sendServiceIntent(2);
    }
}
