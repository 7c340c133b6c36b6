/*
 * Handles the play or pause button on the video screen and then restarts the controls' hide
 * scheduling.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class VideoPlayPauseClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoPlayPauseClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The toggle acts only while the playing flag is false; when the flag is true, only
        // scheduleHideControls runs.
        if (!this.activity.playing) {
            if (this.activity.isPlaying()) {
                // Type 4 stops the player with stop(false) instead of pausing; every other type
                // pauses.
                if (this.activity.type == 4) {
                    this.activity.mediaPlayer.stop(false);
                } else {
                    this.activity.mediaPlayer.pause();
                }
                this.activity.updatePlayButton(false);
            } else {
                this.activity.setPlaying(false);
            }
        }
        // Runs on every click, whichever branch was taken.
        this.activity.scheduleHideControls();
    }
}
