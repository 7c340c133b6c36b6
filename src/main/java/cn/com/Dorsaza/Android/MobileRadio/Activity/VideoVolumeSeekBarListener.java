/*
 * Applies the volume seek bar to the player, updating the label and the volume or mute icon on
 * every change.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.widget.SeekBar;

import cn.com.Dorsaza.Android.MobileRadio.R;

class VideoVolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoActivity activity;

    VideoVolumeSeekBarListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags restart both hide schedules, for the controls and for the volume bar, so
        // changes made in code do not reschedule anything.
        if (fromUser) {
            this.activity.scheduleHideControls();
            this.activity.scheduleHideVolume();
        }
        // The label, the player volume and the icon all read volumeSeekBar.getProgress() rather
        // than the progress argument.
        this.activity.volumeText.setText(String.format(this.activity.getString(R.string.player_volume_percent), new Object[]{Integer.valueOf(this.activity.volumeSeekBar.getProgress())}));
        this.activity.mediaPlayer.setVolumePercent(this.activity.volumeSeekBar.getProgress());
        // A progress of 0 shows the mute icon; any value above 0, such as 35, shows the volume
        // icon.
        this.activity.volumeButton.setImageResource(this.activity.volumeSeekBar.getProgress() > 0 ? R.drawable.player_button_volume_selector : R.drawable.player_button_mute_selector);
    }

    /**
     * Touch start and stop need no handling, because all the work happens in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
