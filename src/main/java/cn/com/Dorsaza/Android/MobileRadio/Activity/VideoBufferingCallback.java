/*
 * Shows buffering progress on the video screen, both in the state text and as the seek bar's
 * secondary progress.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.TimeListener;

class VideoBufferingCallback implements TimeListener {
    final VideoActivity activity;

    VideoBufferingCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTime(int progress) {
        // Below 100 the state text shows the formatted buffering percent; at 100 or more it shows
        // play or pause, depending on isPlaying.
        if (progress < 100) {
            this.activity.stateText.setText(String.format(this.activity.getString(R.string.player_buffering_percent), new Object[]{Integer.valueOf(progress)}));
        } else {
            this.activity.stateText.setText(this.activity.isPlaying() ? R.string.player_state_play : R.string.player_state_pause);
        }
        // The percent is scaled to the seek bar's range: a max of 3000 and a progress of 40 give a
        // secondary progress of 3000*40/100 = 1200.
        this.activity.durationSeekBar.setSecondaryProgress((this.activity.durationSeekBar.getMax() * progress) / 100);
    }
}
