/*
 * Plays radio, television, audio and video programmes through MediaService and VideoActivity under
 * Robolectric against the local DataServer. Before each test ShadowMediaPlayer gives every data
 * source a length of 100 seconds and records each created player in players; plays() checks the
 * newest one. One MediaService is created per test. Robolectric only records started services, so
 * relay() hands each recorded command to that service. After each test the service is sent
 * operation 2. Play-period reports are counted through the server's submitbehaviors endpoint,
 * where each count request adds one report of its own.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.await;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Service.MediaService;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import dataservice.DataServer;

/** Radio, TV, audio and video programmes played through MediaService / VideoActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {
	/**
	 * Stream URLs below are expected to start with this host and port.
	 */
	static final String HOST = "http://127.0.0.1:18080";
	/**
	 * Filled in creation order by the create listener, so the last entry is the player made most
	 * recently.
	 */
	final List<MediaPlayer> players = new ArrayList<>();
	/**
	 * Rebuilt before each test, and replaced once more inside the test that destroys it.
	 */
	ServiceController<MediaService> media;

	@BeforeClass
	public static void startServer() {
		DataServer.start(DataServer.DEFAULT_PORT);
	}

	/** The host's part: each stream lasts 100 s and prepares at once; a call in a wrong state throws, as on a device. */
	@Before
	public void host() {
		// MediaInfo(100000, 0) gives every source a 100000 ms duration and no preparation delay,
		// which is why the seek bar's maximum is checked against 100000.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			// EMULATE makes a call in a wrong player state behave as on a device instead of being
			// ignored.
			shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
			players.add(player);
		});
		// The service is created but not started; it first receives commands through relay().
		media = Robolectric.buildService(MediaService.class).create();
	}

	@After
	public void stop() {
		// Operation 2 is delivered after every test, whatever state the test left the service in.
		media.withIntent(new Intent().putExtra("EXTRA_OPERATION", 2)).startCommand(0, 0);
	}

	/** Hands the commands the screens sent to the one MediaService, as the system would. */
	void relay() throws InterruptedException {
		Intent i;
		// Drains every service start the screens made since the last relay, in order, into the
		// single MediaService, then idles so the results reach the screens.
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
			media.withIntent(i).startCommand(0, 0);
		idle(300);
	}

	boolean plays(String url) {
		if (players.isEmpty()) return false;
		// Only the newest player is checked, so an older player still playing the same URL does
		// not count. The URL is compared in the DataSource form the shadow records.
		MediaPlayer p = players.get(players.size() - 1);
		return p.isPlaying() && shadowOf(p).getDataSource().equals(DataSource.toDataSource(url));
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent record(int type, int id) {
		// Types map to screens as the tests use them: 1 radio, 2 television, 3 audio, 4 video, 5
		// news. The title is always "T".
		return IntentHelper.createIntent(RuntimeEnvironment.getApplication(), type, id, "T");
	}

	@Test
	public void radioPlaysTheResolvedLiveStreamAndStops() throws Exception {
		final ProgramRadioActivity radio = open(ProgramRadioActivity.class, record(1, 11));
		// The player appears once the programme has loaded; relay then delivers the commands sent
		// while the screen was starting.
		await(() -> radio.player != null);
		relay();
		radio.findViewById(R.id.buttonProgramPlayerPlay).performClick();
		relay();
		// For radio id 11 the live stream must resolve to the 128000 quality level on the server.
		await(() -> plays(HOST + "/live/11/QualityLevels(128000)/index.m3u8"));
		idle(300);
		assertTrue(radio.player.isPlaying());
		assertTrue(media.get().isActive());
		idle(600);
		// A second click on the same button stops playback; the service must then be inactive and
		// the screen's player stopped.
		radio.findViewById(R.id.buttonProgramPlayerPlay).performClick();
		relay();
		assertFalse(media.get().isActive());
		assertFalse(radio.player.isPlaying());
	}

	/** The way back to the player after the process restarted: nothing is cached, so the programme loads. */
	@Test
	public void playerReopenedWithNothingCachedLoadsTheProgramme() throws Exception {
		// The static caches are cleared, and EXTRA_NATIVE marks the return path, so each screen
		// must load its programme itself.
		ProgramRadioActivity.cachedProgram = null;
		ProgramAudioActivity.cachedProgram = null;
		final ProgramRadioActivity radio = open(ProgramRadioActivity.class, record(1, 11).putExtra("EXTRA_NATIVE", true));
		final ProgramAudioActivity audio = open(ProgramAudioActivity.class, record(3, 101).putExtra("EXTRA_NATIVE", true));
		await(() -> radio.player != null && audio.player != null);
		// The audio screen's current programme must be the one named by the intent's id.
		assertEquals(101, audio.currentProgram().getId());
	}

	@Test
	public void televisionOpensThePlayerOnTheResolvedStream() throws Exception {
		final ProgramTelevisionActivity tv = open(ProgramTelevisionActivity.class, record(2, 13));
		// The play button gets its listener only after the programme loads, so the test waits for
		// that instead of a fixed time.
		await(() -> tv.findViewById(R.id.buttonProgramPlayerPlay).hasOnClickListeners());
		tv.findViewById(R.id.buttonProgramPlayerPlay).performClick();
		// Television does not play in the screen: play starts VideoActivity with type 2 and the
		// resolved live manifest.
		Intent play = shadowOf(tv).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(2, play.getIntExtra("EXTRA_TYPE", 0));
		final VideoActivity video = open(VideoActivity.class, play);
		await(() -> plays(HOST + "/live/13.isml/QualityLevels(800000)/manifest(format=m3u8-aapl).m3u8"));
		assertTrue(video.isPlaying());
	}

	@Test
	public void audioEpisodesPlayPauseStepAndSeek() throws Exception {
		final ProgramAudioActivity audio = open(ProgramAudioActivity.class, record(3, 101));
		await(() -> audio.player != null);
		relay();
		ListView list = (ListView) audio.episodeList.getRefreshableView();
		int first = 0;
		while (!(audio.episodeList.getItem(first) instanceof cn.com.Dorsaza.Android.MobileRadio.model.VideoItem)) first++;
		list.performItemClick(null, first, first);
		relay();
		// Next and previous step one episode each way: 1011 to 1012 and back to 1011.
		await(() -> plays(HOST + "/media/1011.mp3"));
		audio.findViewById(R.id.buttonProgramPlayerNext).performClick();
		relay();
		await(() -> plays(HOST + "/media/1012.mp3"));
		audio.findViewById(R.id.buttonProgramPlayerPrevious).performClick();
		relay();
		await(() -> plays(HOST + "/media/1011.mp3"));
		final SeekBar seek = audio.findViewById(R.id.seekProgramPlayerPosition);
		// The seek bar's maximum matches the 100-second duration once the player is prepared.
		await(() -> seek.getMax() == 100000);
		SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
		// Start-tracking, setting the progress and stop-tracking follow a user's drag; the seek
		// happens on release, to 60 seconds.
		drag.onStartTrackingTouch(seek);
		seek.setProgress(60000);
		drag.onStopTrackingTouch(seek);
		relay();
		assertTrue(players.get(players.size() - 1).getCurrentPosition() >= 60000);
		idle(600);
		final int before = reports();
		final int[] mine = {0};
		audio.findViewById(R.id.buttonProgramPlayerPlay).performClick();
		relay();
		assertFalse(players.get(players.size() - 1).isPlaying());
		assertFalse(audio.player.isPlaying());
		// Pausing reports the period just played.
		await(() -> reports() > before + ++mine[0]);
	}

	@Test
	public void aDestroyedServiceHearsNoCallsAndItsIdleStopNeverFires() throws Exception {
		// Operation 4 is sent and the service destroyed; it must then have stopped listening to
		// phone state.
		media.withIntent(new Intent().putExtra("EXTRA_OPERATION", 4)).startCommand(0, 0);
		media.destroy();
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
		// A new service comes up within the five minutes; the old one's idle stop must not drop it.
		media = Robolectric.buildService(MediaService.class).create();
		ShadowLooper.idleMainLooper(6, TimeUnit.MINUTES);
		assertTrue(Bibimbap.getInstance().getServiceManager().isActive());
	}

	@Test
	public void videoPlaysTheNextClipAndReportsOnExit() throws Exception {
		final ProgramVideoActivity album = open(ProgramVideoActivity.class, record(4, 201));
		// episodeNavigator is set once the album loads, and only then does play start
		// VideoActivity with type 4.
		await(() -> album.episodeNavigator != null);
		album.findViewById(R.id.buttonProgramPlayerPlay).performClick();
		Intent play = shadowOf(album).getNextStartedActivity();
		assertEquals(4, play.getIntExtra("EXTRA_TYPE", 0));
		final VideoActivity video = open(VideoActivity.class, play);
		await(() -> plays(HOST + "/media/2011.mp3"));
		video.findViewById(R.id.layoutMediaPlayerNext).performClick();
		// Next in the video screen moves from clip 2011 to 2012.
		await(() -> plays(HOST + "/media/2012.mp3"));
		final int before = reports();
		final int[] mine = {0};
		// Back asks for confirmation first; only confirming finishes the screen, and a report must
		// follow.
		video.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonDialogMessageConfirm).performClick();
		assertTrue(video.isFinishing());
		await(() -> reports() > before + ++mine[0]);
	}

	/** Each period is reported: the first clip on the step to the next, the next clip on stop and play again, the rest on exit. */
	@Test
	public void videoReportsEveryPlayPeriod() throws Exception {
		final ProgramVideoActivity album = open(ProgramVideoActivity.class, record(4, 201));
		await(() -> album.episodeNavigator != null);
		album.findViewById(R.id.buttonProgramPlayerPlay).performClick();
		// Counting starts before the video screen opens, so every report it sends is seen.
		final int before = reports();
		final int[] mine = {0};
		final VideoActivity video = open(VideoActivity.class, shadowOf(album).getNextStartedActivity());
		// The test waits until the clip is loaded and the screen's playing flag is off before
		// stepping to the next clip.
		await(() -> plays(HOST + "/media/2011.mp3") && !video.playing);
		video.findViewById(R.id.layoutMediaPlayerNext).performClick();
		await(() -> plays(HOST + "/media/2012.mp3") && !video.playing);
		// The first report is for the first clip, sent on the step to the next.
		await(() -> reports() > before + ++mine[0]);
		idle(300);
		// Pause, then play again: a second report must follow, so the bar rises by one over the
		// first report.
		video.findViewById(R.id.layoutMediaPlayerPlay).performClick();
		assertFalse(video.isPlaying());
		video.findViewById(R.id.layoutMediaPlayerPlay).performClick();
		await(() -> video.isPlaying());
		await(() -> reports() > before + 1 + ++mine[0]);
		idle(300);
		// Finishing the screen sends the third report, for the rest of the play.
		video.finish();
		await(() -> reports() > before + 2 + ++mine[0]);
	}

	@Test
	public void leavingTheAppShowsTheWayBackAndTheIdleServiceStopsItself() throws Exception {
		// The controller is kept so the screen can be paused, stopped, restarted and resumed
		// later.
		ActivityController<ProgramRadioActivity> screen = Robolectric.buildActivity(ProgramRadioActivity.class, record(1, 11)).setup();
		final ProgramRadioActivity radio = screen.get();
		await(() -> radio.player != null);
		relay();
		radio.findViewById(R.id.buttonProgramPlayerPlay).performClick();
		relay();
		await(() -> plays(HOST + "/live/11/QualityLevels(128000)/index.m3u8"));
		ActivityManager am = (ActivityManager) radio.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningAppProcessInfo app = am.getRunningAppProcesses().get(0);
		// The app's process is marked as cached so it counts as in the background when the screen
		// stops.
		app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(am).setProcesses(Collections.singletonList(app));
		screen.pause().stop();
		relay();
		ShadowNotificationManager shade = shadowOf((NotificationManager) radio.getSystemService(Context.NOTIFICATION_SERVICE));
		// Leaving while playing posts exactly one notification. Its content intent reopens radio
		// 11 with EXTRA_NATIVE set.
		assertEquals(1, shade.size());
		Intent back = shadowOf(shade.getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals(ProgramRadioActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(11, back.getIntExtra("EXTRA_ID", 0));
		assertTrue(back.getBooleanExtra("EXTRA_NATIVE", false));
		screen.restart().resume();
		relay();
		// Coming back to the screen removes the notification.
		assertEquals(0, shade.size());
		radio.findViewById(R.id.buttonProgramPlayerPlay).performClick();
		relay();
		// After playback stops, the service must not have stopped itself at four minutes, but must
		// have by six.
		ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
		assertFalse(shadowOf(media.get()).isStoppedBySelf());
		ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
		assertTrue(shadowOf(media.get()).isStoppedBySelf());
		assertFalse(Bibimbap.getInstance().getServiceManager().isActive());
	}

	/** The stand-in's count of behaviour reports (this call adds one). */
	static int reports() {
		try {
			// Posts version=1.0&type=0 to submitbehaviors and reads the whole reply.
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(ScreenTestSupport.SERVICE + "submitbehaviors").openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write("version=1.0&type=0".getBytes("UTF-8"));
			String reply = new String(c.getInputStream().readAllBytes(), "UTF-8");
			// The greedy leading .* makes the pattern capture the digits of the last value
			// attribute. If none matches, the reply is left unchanged and parseInt throws.
			return Integer.parseInt(reply.replaceAll("(?s).*value=\"(\\d+)\".*", "$1"));
		} catch (Exception e) {
			// Any failure, from the connection or the parse, fails the test as an AssertionError.
			throw new AssertionError(e);
		}
	}
}
