package cn.com.Dorsaza.Android.MobileRadio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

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

import cn.com.Dorsaza.Android.MobileRadio.Activity.LoadActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.MainActivity;
import dataservice.DataServer;

/** The start: splash to the main screen, and each main tab showing its data from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.Sandbox.class})
public class StartTest {

	@BeforeClass
	public static void startServer() {
		DataServer.start(DataServer.DEFAULT_PORT);
	}

	@Before
	public void realTabs() {
		RealTabs.install(RuntimeEnvironment.getApplication());
	}

	/** Runs the main looper until the screen shows the text (at most about 15 s of app time). */
	private static boolean showsSoon(MainActivity main, String text) throws InterruptedException {
		for (int i = 0; i < 150 && !shows(main.getWindow().getDecorView(), text); i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
		return shows(main.getWindow().getDecorView(), text);
	}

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

	private static MainActivity openTab(int tab) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
		return main;
	}

	@Test
	public void splashHandsOverToMainWithFiveTabs() throws InterruptedException {
		LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(load).getNextStartedActivity());
		assertTrue(load.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(load).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(load.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(5, ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getTabCount());
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity main = openTab(0);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(main.isFinishing());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void homeShowsTheFeed() throws InterruptedException {
		assertTrue(showsSoon(openTab(0), "City FM 97.5"));
	}

	@Test
	public void liveTabsShowTheirCounts() throws InterruptedException {
		MainActivity main = openTab(1);
		assertTrue(showsSoon(main, "Traffic 101.1"));
		assertTrue(showsSoon(main, "All (4)"));
	}

	@Test
	public void demandTabsShowTheirCounts() throws InterruptedException {
		MainActivity main = openTab(2);
		assertTrue(showsSoon(main, "Jazz Hour"));
		assertTrue(showsSoon(main, "Audio (6)"));
	}

	@Test
	public void loveShowsTheFeaturedPage() throws InterruptedException {
		MainActivity main = openTab(3);
		assertTrue(showsSoon(main, "Lin Mei"));
		assertTrue(showsSoon(main, "Songs for Two"));
	}

	@Test
	public void moreShowsTheLoginFormWhenLoggedOut() {
		Activity more = openTab(4).getCurrentActivity();
		assertEquals(View.VISIBLE, more.findViewById(R.id.layoutUserLogin).getVisibility());
		assertEquals(View.GONE, more.findViewById(R.id.layoutUserState).getVisibility());
	}
}
