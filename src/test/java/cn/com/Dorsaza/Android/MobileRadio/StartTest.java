/*
 * Drives the app's start and its five main tabs inside Robolectric against the local DataServer,
 * which is started once for the whole class, with the RealTabs shadows so that tab activities
 * really start. Most tests build a MainActivity with openTab and then poll with soon until the
 * expected text or list contents appear. Real sleeps between rounds of main-looper time give the
 * server's answers time to arrive. Each click that starts a screen is checked through opened,
 * which takes the next started intent from the application and keeps it in last so later lines can
 * read more extras. Behaviour that depends on the time of day is checked by moving the default
 * time zone with localTime, which is restored in a finally block.
 */
package cn.com.Dorsaza.Android.MobileRadio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.support.v4.view.ViewPager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.com.Dorsaza.Android.MobileRadio.Activity.LoadActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.MainActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Service.MediaService;
import cn.com.Dorsaza.Android.MobileRadio.Service.MessageService;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.PullToRefreshListView;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.RefreshableView;
import cn.com.Dorsaza.Android.MobileRadio.adapter.ImageListAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import dataservice.DataServer;

/** The start: splash to the main screen, and each main tab showing its data from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.Sandbox.class})
public class StartTest {

	// Runs once before any test in the class, so every test talks to the same server on the same
	// port.
	@BeforeClass
	public static void startServer() {
		DataServer.start(DataServer.DEFAULT_PORT);
	}

	// Runs before each test because Robolectric gives each test a new application, and the
	// lifecycle callbacks have to be registered on it before its first activity is created.
	@Before
	public void realTabs() {
		RealTabs.install(RuntimeEnvironment.getApplication());
	}

	/** Runs the main looper until the screen shows the text (at most about 15 s of app time). */
	private static boolean showsSoon(MainActivity main, String text) throws InterruptedException {
		return soon(() -> shows(main.getWindow().getDecorView(), text));
	}

	// Each round advances the main looper's clock by 100 ms and sleeps 20 ms of real time so that
	// background replies can post their results. That allows at most 150 rounds, which is 15 s of
	// looper time and about 3 s of sleep. When the condition already holds, the looper is never
	// advanced. The method returns the condition's last value instead of failing, so the caller
	// decides what to assert.
	private static boolean soon(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
		return done.getAsBoolean();
	}

	// Returns null for a position whose row has not loaded yet, so a poll such as
	// "x".equals(title(list, 0)) keeps waiting instead of casting an empty entry; loaded rows are
	// taken to be AudioProgram.
	private static String title(RefreshableView list, int position) {
		return list.isPositionLoaded(position) ? ((AudioProgram) list.getItem(position)).getTitle() : null;
	}

	// Holds the intent most recently taken by opened, so a test can check extras other than
	// EXTRA_ID, such as EXTRA_TYPE or EXTRA_AUTOPLAY.
	private static Intent last;

	// Each call removes one intent from the application's queue of started activities, so calls
	// must follow the clicks in the same order. It reports EXTRA_ID as -1 when the extra is
	// missing, for example ".Activity.SearchActivity -1". If nothing was started, the call throws
	// a NullPointerException.
	private static String opened() {
		last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return last.getComponent().getShortClassName() + " " + last.getIntExtra("EXTRA_ID", -1);
	}

	// Searches depth first. A view that is not VISIBLE hides its whole subtree, because the method
	// returns before it looks at the children. The text must match the TextView's text exactly,
	// not as a substring.
	private static boolean shows(View view, String text) {
		if (view.getVisibility() != View.VISIBLE)
			return false;
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return true;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (shows(((ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}

	// setup takes the activity through its creation lifecycle before the tab is switched. The
	// index selects one of the five tabs (0 to 4) that the splash test counts.
	private static MainActivity openTab(int tab) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
		return main;
	}

	@Test
	public void splashHandsOverToMainWithFiveTabs() throws InterruptedException {
		LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		// After 1.9 s of looper time the splash has still started nothing.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(load).getNextStartedActivity());
		// Back is consumed, since onKeyDown returns true. By 2.1 s of looper time the splash has
		// started MainActivity and is finishing.
		assertTrue(load.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(load).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(load.isFinishing());

		// MainActivity is built from the very intent the splash sent.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(5, ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getTabCount());
	}

	@Test
	public void backAsksBeforeLeavingAndConfirmStopsTheServices() {
		MainActivity main = openTab(0);
		// Both services are created so that confirming the exit has running services to stop.
		Robolectric.buildService(MediaService.class).create();
		Robolectric.buildService(MessageService.class).create();
		// The first Back on the main screen only opens the confirm dialog and does not finish the
		// activity.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(main.isFinishing());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Confirming finishes the activity and makes the service manager inactive. The first stop
		// that Robolectric recorded is the one for MessageService.
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonDialogMessageConfirm).performClick();
		assertTrue(main.isFinishing());
		assertFalse(Bibimbap.getInstance().getServiceManager().isActive());
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(MessageService.class.getName(), stopped.getComponent().getClassName());
	}

	@Test
	public void homeShowsTheFeed() throws InterruptedException {
		MainActivity main = openTab(0);
		// The radio title appearing in the feed shows that the first page has arrived from the
		// server.
		assertTrue(showsSoon(main, "City FM 97.5"));
		Activity home = main.getCurrentActivity();
		RefreshableView feed = ((PullToRefreshListView) home.findViewById(R.id.listView)).getRefreshableView();
		// row 0 is the pager of the first page's topics (radio 11, TV 13), then the links
		feed.performItemClick(null, 0, 0);
		assertEquals(".Activity.ProgramRadioActivity 11", opened());
		feed.performItemClick(null, 2, 2);
		assertEquals(".Activity.ProgramAudioActivity 103", opened());
		home.findViewById(R.id.textNavigationSearch).performClick();
		// The search screen is started without EXTRA_ID, so opened reports -1.
		assertEquals(".Activity.SearchActivity -1", opened());

		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		// The cover button empties the feed at once (0 items), and a reload then fills it with 5
		// items.
		home.findViewById(R.id.buttonNavigationCover).performClick();
		assertEquals(0, feed.getProtoAdapter().getItemCount());
		assertTrue(soon(() -> feed.getProtoAdapter().getItemCount() == 5));
	}

	@Test
	public void liveTabsShowTheirCounts() throws InterruptedException {
		MainActivity main = openTab(1);
		// The tab shows both a station title and the count label built from the number of live
		// items.
		assertTrue(showsSoon(main, "Traffic 101.1"));
		assertTrue(showsSoon(main, "All (4)"));
	}

	@Test
	public void demandTabsShowTheirCounts() throws InterruptedException {
		MainActivity main = openTab(2);
		assertTrue(showsSoon(main, "Jazz Hour"));
		assertTrue(showsSoon(main, "Audio (6)"));
		// The demand tab is itself an ActivityGroup, and the audio list belongs to that group's
		// current child.
		Activity audio = ((ActivityGroup) main.getCurrentActivity()).getCurrentActivity();
		RefreshableView list = ((PullToRefreshListView) audio.findViewById(R.id.listView)).getRefreshableView();
		// sorts 1 newest, 2 most comments, 4 best rated (3, most views, is the start)
		int[] sorts = {R.id.layoutDemandPopupNewest, R.id.layoutDemandPopupComments, R.id.layoutDemandPopupRates};
		// firsts[i] is the title expected in row 0 after the sort sorts[i] has been chosen.
		String[] firsts = {"City Voices", "Letters of Love", "Folk Songs"};
		for (int i = 0; i < sorts.length; i++) {
			String first = firsts[i];
			ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
			audio.findViewById(R.id.buttonDemandFilterSort).performClick();
			// The sort popup's views are looked up through the parent activity, so the popup lives
			// in the demand group's view tree and not in the audio child's.
			audio.getParent().findViewById(sorts[i]).performClick();
			// The failure message names the sort that did not produce its expected first title.
			assertTrue(first, soon(() -> first.equals(title(list, 0))));
		}
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		audio.findViewById(R.id.buttonDemandFilterChannel).performClick();
		RefreshableView channels = ((PullToRefreshListView) audio.getParent()
				.findViewById(R.id.listDemandPopupChannel)).getRefreshableView();
		// The channel list must hold 3 items before position 2 can be clicked.
		assertTrue(soon(() -> channels.getProtoAdapter().getItemCount() == 3));
		channels.performItemClick(null, 2, 2); // All, Music, Talk, Love Stories
		// The Talk channel leaves exactly two programmes, Book Club and then City Voices.
		assertTrue(soon(() -> "Book Club".equals(title(list, 0)) && "City Voices".equals(title(list, 1))
				&& list.getProtoAdapter().getItemCount() == 2));
		assertEquals("Talk", ((TextView) audio.findViewById(R.id.textDemandFilter)).getText().toString());
		list.performItemClick(null, 0, 0);
		assertEquals(".Activity.ProgramAudioActivity 106", opened());

		((TabHost) main.getCurrentActivity().findViewById(android.R.id.tabhost)).setCurrentTab(1);
		RefreshableView videos = ((PullToRefreshListView) ((ActivityGroup) main.getCurrentActivity())
				.getCurrentActivity().findViewById(R.id.listView)).getRefreshableView();
		assertTrue(soon(() -> "A Spring Romance".equals(title(videos, 0))));
		videos.performItemClick(null, 0, 0);
		assertEquals(".Activity.ProgramVideoActivity 201", opened());
	}

	/** A topic added to the love page's topic pager after it was built gets its own page. */
	@Test
	public void loveTopicPagerShowsATopicAddedLater() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The adapter starts empty and gets its one record after creation. instantiateItem must
		// then add that page to the pager as a child view.
		ImageListAdapter topics = new ImageListAdapter(activity, new ArrayList<ListItem>());
		Record topic = new Record();
		topic.setSummary("");
		topics.add(topic);
		ViewPager pager = new ViewPager(activity);
		topics.instantiateItem(pager, 0);
		assertEquals(1, pager.getChildCount());
	}

	@Test
	public void loveShowsTheFeaturedPage() throws InterruptedException {
		MainActivity main = openTab(3);
		assertTrue(showsSoon(main, "Lin Mei"));
		assertTrue(showsSoon(main, "Songs for Two"));
		Activity love = main.getCurrentActivity();
		// the presenters stand side by side, each name under its picture and inside the pager
		View pager = love.findViewById(R.id.pagerLoveEmcee), page = ((ViewGroup) pager).getChildAt(0);
		int[] left = at(page.findViewById(R.id.textLoveEmceeLeft)), centre = at(page.findViewById(R.id.textLoveEmceeCenter));
		// Each array from at is [left, top, right, bottom]. The left and centre names share a top
		// edge, and the left name ends where the centre one begins or before. The centre picture
		// sits above the centre name, and the name's bottom lies within the pager.
		assertTrue(left[1] == centre[1] && left[2] <= centre[0] && at(page.findViewById(R.id.imageLoveEmceeCenter))[3] <= centre[1] && centre[3] <= at(pager)[3]);
		((ViewGroup) love.findViewById(R.id.pagerLoveTopic)).getChildAt(0).performClick();
		assertEquals(".Activity.ProgramAudioActivity 101", opened());
		((ListView) love.findViewById(R.id.listLoveLink)).performItemClick(null, 0, 0);
		assertEquals(".Activity.NewsActivity 502", opened());
		((ViewGroup) love.findViewById(R.id.pagerLoveEmcee)).getChildAt(0).findViewById(R.id.textLoveEmceeCenter).performClick();
		assertEquals(".Activity.EmceeActivity 1", opened());
		love.findViewById(R.id.buttonLoveAudio).performClick();
		assertEquals(".Activity.ProgramsActivity 29", opened());
		// The audio button sends EXTRA_TYPE 3 and the video button sends 4, each with its own
		// EXTRA_ID.
		assertEquals(3, last.getIntExtra("EXTRA_TYPE", 0));
		love.findViewById(R.id.buttonLoveVideo).performClick();
		assertEquals(".Activity.ProgramsActivity 30", opened());
		assertEquals(4, last.getIntExtra("EXTRA_TYPE", 0));
		love.findViewById(R.id.buttonLoveTheme).performClick();
		assertEquals(".Activity.ThemeActivity 2", opened());

		// the stand-in's love theme is live in [20:00, 23:59)
		TimeZone zone = TimeZone.getDefault();
		try {
			// At 21:00 local time, which is inside the live window, the button opens radio 11 with
			// autoplay. At 09:00 it starts nothing and only shows a toast.
			localTime(21 * 60);
			love.findViewById(R.id.buttonLoveLive).performClick();
			assertEquals(".Activity.ProgramRadioActivity 11", opened());
			assertTrue(last.getBooleanExtra("EXTRA_AUTOPLAY", false));
			localTime(9 * 60);
			love.findViewById(R.id.buttonLoveLive).performClick();
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
			assertEquals("Love Channel is not on air right now.", ShadowToast.getTextOfLatestToast().toString().trim());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	/** Where the view is on the screen: left, top, right, bottom. */
	private static int[] at(View v) {
		// getLocationOnScreen fills p with x and y, and right and bottom add the width and height.
		// For example, a view at (10, 20) that is 100 by 40 gives [10, 20, 110, 60].
		int[] p = new int[2];
		v.getLocationOnScreen(p);
		return new int[] {p[0], p[1], p[0] + v.getWidth(), p[1] + v.getHeight()};
	}

	/** Sets the default time zone so that the local time of day is now about the given minute. */
	private static void localTime(int minute) {
		// utc is the current minute of the UTC day, from 0 to 1439. The offset is ((minute - utc +
		// 720) floorMod 1440) - 720 minutes, which always lies in [-720, 720), so it stays within
		// a 12-hour shift. For example, minute 1260 (21:00) with utc 600 (10:00) gives 1380 - 720
		// = +660 minutes, and 10:00 plus 11 h is 21:00. Minute 540 with utc 1380 gives 1320 - 720
		// = +600, and 23:00 plus 10 h is 09:00. The time is only approximate because the clock
		// keeps running after this line.
		int utc = (int) (System.currentTimeMillis() / 60000 % 1440);
		TimeZone.setDefault(new SimpleTimeZone((Math.floorMod(minute - utc + 720, 1440) - 720) * 60000, "test"));
	}

	@Test
	public void moreShowsTheLoginFormWhenLoggedOut() {
		// In this test's new application nobody is logged in, so the More tab shows the login form
		// and hides the user panel.
		Activity more = openTab(4).getCurrentActivity();
		assertEquals(View.VISIBLE, more.findViewById(R.id.layoutUserLogin).getVisibility());
		assertEquals(View.GONE, more.findViewById(R.id.layoutUserState).getVisibility());
	}
}
