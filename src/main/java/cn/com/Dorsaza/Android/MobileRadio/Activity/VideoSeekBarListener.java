/*
 * Connects the duration seek bar to playback. While the user drags, touching is true, so
 * VideoProgressCallback stops posting updates; on release the player seeks to the chosen position.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.widget.SeekBar;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;

class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoActivity activity;

    VideoSeekBarListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the current-time label and restart the hide scheduling; updates
        // from VideoProgressUpdateRunnable skip this block.
        if (fromUser) {
            this.activity.durationCurrentText.setText(TextCodec.formatTime(this.activity.durationSeekBar.getProgress()));
            this.activity.scheduleHideControls();
        }
        this.activity.durationSeekBar.setProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.touching = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // touching is cleared before the seek, so tick updates resume afterward.
        this.activity.touching = false;
        this.activity.durationCurrentText.setText(TextCodec.formatTime(this.activity.durationSeekBar.getProgress()));
        this.activity.mediaPlayer.seekTo(this.activity.durationSeekBar.getProgress());
    }
}
