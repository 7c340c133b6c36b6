/*
 * Drives the on-demand video player end to end under Robolectric. It starts the local data server
 * and makes every emulated MediaPlayer report a 100000 ms duration. Each player created is
 * recorded in order, so the last one in the list is the one in use. The test opens the album
 * screen, presses play and opens the VideoActivity that the album launched. It then checks, in
 * order, the auto-hiding bars, a seek, the volume key and volume bar, and stop followed by a fresh
 * start.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.await;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import cn.com.Dorsaza.Android.MobileRadio.R;
import dataservice.DataServer;

/** The on-demand video player's controls: auto-hide, lock, seek, volume bar and keys, play/stop. */
@RunWith(RobolectricTestRunner.class)
public class VideoControlsTest {
	@Test
	public void controlsHideLockSeekSetTheVolumeAndStop() throws Exception {
		DataServer.start(DataServer.DEFAULT_PORT);
		final List<MediaPlayer> players = new ArrayList<>();
		// The second MediaInfo argument is the preparation delay, so zero lets each player finish
		// preparing as soon as the scheduler runs.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100000, 0));
		ShadowMediaPlayer.setCreateListener((p, shadow) -> {
			shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
			// Players are appended as they are created, so later steps read the newest one from
			// the end of the list.
			players.add(p);
		});
		final ProgramVideoActivity album = PlayerScreensTest.open(ProgramVideoActivity.class, PlayerScreensTest.record(4, 201));
		// Play is clicked only once the album has built its episode navigator.
		await(() -> album.episodeNavigator != null);
		album.findViewById(R.id.buttonProgramPlayerPlay).performClick();
		// The intent that the album started is what opens the player screen.
		final VideoActivity v = PlayerScreensTest.open(VideoActivity.class, shadowOf(album).getNextStartedActivity());
		await(() -> v.isPlaying() && !v.playing);
		// The bars hide by themselves; a tap on the picture unlocks them, the next locks them again.
		await(() -> v.statusBar.getVisibility() == View.INVISIBLE && v.controlBar.getVisibility() == View.INVISIBLE);
		v.findViewById(R.id.surfaceMediaPlayer).performClick();
		assertEquals(View.VISIBLE, v.controlBar.getVisibility());
		v.findViewById(R.id.surfaceMediaPlayer).performClick();
		assertEquals(View.INVISIBLE, v.statusBar.getVisibility());
		v.findViewById(R.id.surfaceMediaPlayer).performClick();

		final SeekBar seek = v.durationSeekBar;
		// The bar's maximum matches the reported duration, so progress is counted in milliseconds.
		await(() -> seek.getMax() == 100000);
		SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
		// The listener's start and stop calls wrap the progress change as a finger drag would.
		drag.onStartTrackingTouch(seek);
		seek.setProgress(60000);
		drag.onStopTrackingTouch(seek);
		// The 300 ms idle gives the player time to seek before its position is read.
		idle(300);
		assertTrue(players.get(players.size() - 1).getCurrentPosition() >= 60000);

		AudioManager audio = (AudioManager) v.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int start = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		v.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		// One key press raises the volume by one step, capped at the stream maximum.
		assertEquals(Math.min(start + 1, max), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(View.VISIBLE, v.volumeBar.getVisibility());
		// Three seconds later, the progress bar is showing again.
		idle(3000);
		assertEquals(View.VISIBLE, v.progressBar.getVisibility());
		v.findViewById(R.id.layoutMediaPlayerVolume).performClick();
		assertEquals(View.VISIBLE, v.volumeBar.getVisibility());
		assertEquals(View.INVISIBLE, v.progressBar.getVisibility());
		v.volumeSeekBar.setProgress(40);
		// The volume bar runs as a percentage of the stream maximum; with a maximum of 15,
		// progress 40 would give round(6.0) = 6.
		assertEquals(Math.round(max * 0.4f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// Type 4 stops rather than pauses: playing again starts a new player from the beginning.
		v.findViewById(R.id.layoutMediaPlayerPlay).performClick();
		assertFalse(v.isPlaying());
		// The count is taken before restarting, so the new player is the one at index count.
		final int count = players.size();
		v.findViewById(R.id.layoutMediaPlayerPlay).performClick();
		await(() -> v.isPlaying());
		assertEquals(count + 1, players.size());
		// A position below the earlier 60000 ms seek shows that the new player did not resume
		// where the old one stopped.
		assertTrue(players.get(count).getCurrentPosition() < 60000);
		v.finish();
	}
}
