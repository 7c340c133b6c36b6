/*
 * Drives the player panel's buttons, seek bar and time labels: playback state is pushed in through
 * the show and set methods, which swap the play/pause icon and briefly lock the play button, while
 * PlayerSeekListener writes the seeking flag and reports user seeks to seekListener. The mode
 * given to the constructor decides which controls are visible and enabled.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.R;

/**
 * 播放器面板
 */
public class PlayerControls {
	private Activity activity;
	private Button playButton;
	private Button previousButton;
	private Button nextButton;
	SeekBar seekBar;
	TextView positionText;
	private TextView durationText;

	/**
	 * True while the pause icon is shown, that is, after showPauseState and until showPlayState or
	 * showStopped.
	 */
	private boolean playing;
	boolean seeking;
	SeekCallback seekListener;

	public PlayerControls(Activity containerActivity, int mode) {
		activity = containerActivity;

		initViews(mode);
	}

	/**
	 * Blocks repeated taps: the button is disabled, and ButtonReenabler turns it back on 500 ms
	 * later through a Handler on the calling thread's looper.
	 */
	private void disableBriefly(Button button) {
		button.setEnabled(false);
		new Handler().postDelayed(new ButtonReenabler(this, button), 500);
	}

	private void initViews(int mode) {
		playButton = (Button) activity.findViewById(R.id.buttonProgramPlayerPlay);		
		previousButton = (Button) activity.findViewById(R.id.buttonProgramPlayerPrevious);
		nextButton = (Button) activity.findViewById(R.id.buttonProgramPlayerNext);
		seekBar = (SeekBar) activity.findViewById(R.id.seekProgramPlayerPosition);
		positionText = (TextView) activity.findViewById(R.id.textProgramPlayerPosition);
		durationText = (TextView) activity.findViewById(R.id.textProgramPlayerDuration);

		clearProgress();

		// 只有模式 2 和 4 显示进度条
		if (mode == 2
				|| mode == 4) {
			seekBar.setVisibility(View.VISIBLE);
			positionText.setVisibility(View.VISIBLE);
			durationText.setVisibility(View.VISIBLE);

			seekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));

			// Mode 4 shows the progress views but disables all three buttons; modes other than 2
			// and 4 disable only previous and next.
			if (mode == 4) {
				playButton.setEnabled(false);
				previousButton.setEnabled(false);
				nextButton.setEnabled(false);
			}
		} else {
			previousButton.setEnabled(false);
			nextButton.setEnabled(false);
		}
	}

	public void showPauseState() {
		playing = true;		
		playButton.setBackgroundResource(R.drawable.program_player_button_pause_selector);	
		disableBriefly(playButton);
	}

	public void setBufferPercent(int bufferPercent) {
		// Multiplies before dividing so integer math keeps precision: max 240000 and 35 percent
		// give 84000. With max 0 after clearProgress, the result is 0.
		seekBar.setSecondaryProgress(seekBar.getMax() * bufferPercent / 100);
	}

	public void setDurationAndPosition(int duration, int position) {
		// Skipped while the user drags the thumb, so incoming positions do not overwrite the
		// dragged one.
		if (!seeking) {
			seekBar.setMax(duration);			
			seekBar.setProgress(position);
			positionText.setText(TextCodec.formatTime(position));
			durationText.setText(TextCodec.formatTime(duration));
		}
	}

	public void setPreviousClickListener(View.OnClickListener onClickListener) {
		previousButton.setOnClickListener(onClickListener);
	}

	public void setSeekListener(SeekCallback seekCallback) {
		seekListener = seekCallback;
	}

	public void showPlayState() {
		playing = false;
		playButton.setBackgroundResource(R.drawable.program_player_button_play_selector);
		disableBriefly(playButton);
	}

	public void setNextClickListener(View.OnClickListener onClickListener) {
		nextButton.setOnClickListener(onClickListener);
	}

	public void showStopped() {
		playing = false;
		playButton.setBackgroundResource(R.drawable.program_player_button_play_selector);
		// Unlike showPlayState, no re-enable is scheduled; the button stays off until
		// showPauseState or showPlayState runs.
		playButton.setEnabled(false);
		clearProgress();
	}

	public void setPlayClickListener(View.OnClickListener onClickListener) {
		playButton.setOnClickListener(onClickListener);
	}

	public void resetPlayback() {
		showPlayState();
		clearProgress();
	}

	public boolean isPlaying() {
		return playing;
	}

	public void clearProgress() {
		seekBar.setMax(0);
		seekBar.setProgress(0);
		seekBar.setSecondaryProgress(0);

		positionText.setText(activity.getString(R.string.program_player_position_default));		
		durationText.setText(activity
				.getString(R.string.program_player_position_default));
	}
}
