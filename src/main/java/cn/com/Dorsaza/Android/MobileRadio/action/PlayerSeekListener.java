/*
 * Seek bar listener for PlayerControls: sets seeking while a drag is in progress, shows the
 * dragged time, and hands the final position to the seek callback on release.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.widget.SeekBar;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;

class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PlayerControls owner;

	PlayerSeekListener(PlayerControls ctrls) {
		owner = ctrls;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			owner.positionText.setText(TextCodec.formatTime(seekBar.getProgress()));
		}

		owner.seekBar.setProgress(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		owner.seeking = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The flag is cleared first so that setDurationAndPosition resumes updating after the
		// release.
		owner.seeking = false;

		int progress = owner.seekBar.getProgress();
		owner.positionText.setText(TextCodec.formatTime(progress));

		if (owner.seekListener != null) {
			owner.seekListener.onSeek(progress);
		}
	}
}
