/*
 * Toggles the audio screen's play button: when the player is idle it starts playback, otherwise it
 * sends media command 1.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramAudioPlayButtonListener implements View.OnClickListener {

    private final ProgramAudioActivity activity;

    ProgramAudioPlayButtonListener(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.player.isPlaying()) {
            // With no current episode yet, the first one is selected before play is called.
            if (activity.currentProgram().getCurrentEpisode() == null)
                activity.episodeController.selectFirst();
            activity.play(false);
        } else
            activity.sendMediaCommand(1);
    }
}
