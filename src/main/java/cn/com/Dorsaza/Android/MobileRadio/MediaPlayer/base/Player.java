/*
 * Declares the handle that MediaService drives playback through. BasePlayer supplies the URL,
 * listener and volume methods, and the concrete players supply play, stop, pause, seek, view
 * attachment, video size and state.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base;

import android.view.View;

public interface Player {
	void attachView(View view);

	void setMediaUrl(String url);

	void setTimeListener(TimeListener timeListener);

	void setStopListener(StopListener stopListener);

	void setPrepareListener(PrepareListener prepareListener);

	void setBufferListener(BufferListener bufferListener);

	void setEndListener(EndListener endListener);

	void setMessageListener(MessageListener messageListener);

	void setTickListener(TickListener tickListener);

	/**
	 * MediaService takes locks and opens a history session only when this returns true.
	 */
	boolean play(boolean restart);

	void stop(boolean uiState);

	void setVolumePercent(int percent);

	void seekTo(int position);

	void volumeUp();

	void volumeDown();

	int getVolumePercent();

	void pause();

	int[] getVideoSize();

	boolean isPlaying();

	int getState();
}
