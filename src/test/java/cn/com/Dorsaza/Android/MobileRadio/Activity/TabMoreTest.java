/*
 * Logs a fresh user in and seeds the data the More tab reports: one favourite, two history
 * entries, the large news font and a 2048-byte cached image. It then opens the main screen's fifth
 * tab and checks the counts and labels shown there. Next it clears the cache, toggles the push
 * switch off and on, taps each navigation row and finally logs out. Each step reads state the
 * earlier ones left in the Bibimbap services, so their order matters.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.RealTabs;
import cn.com.Dorsaza.Android.MobileRadio.Service.MessageService;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import dataservice.DataServer;

/** The More tab's rows, logged in, as a user taps them from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.Sandbox.class})
public class TabMoreTest {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps the row and returns the class name of the screen it opens. */
	private static String opens(Activity more, int row) {
		// Empties the application's started queue first, so the intent read after the click is the
		// one this row started. Short class names are relative to the package, hence the leading
		// dot in the expected names.
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		while (app.getNextStartedActivity() != null) ;
		more.findViewById(row).performClick();
		Intent next = app.getNextStartedActivity();
		return next == null ? null : next.getComponent().getShortClassName();
	}

	@Test
	public void rowsOfTheMoreTabWork() throws Exception {
		// logIn registers the account on this server, so it has to be running first.
		DataServer.start(DataServer.DEFAULT_PORT);
		RealTabs.install(RuntimeEnvironment.getApplication());
		// External storage is reported as mounted before any screen reads it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Bibimbap bibimbap = Bibimbap.getInstance();
		ScreenTestSupport.logIn("more" + System.nanoTime() % 100000);
		AudioProgram program = new AudioProgram();
		program.setId(101);
		program.setTitle("Programme 101");
		// One AudioProgram object is reused with its id changed. That gives one favourite (101)
		// and two history entries (101 and 102), matching the counts 1 and 2 checked below.
		bibimbap.getServiceHub().getFavoriteManager().addFavorite(program, 3);
		bibimbap.getServiceHub().getHistoryTable().sync(program, 3);
		program.setId(102);
		bibimbap.getServiceHub().getHistoryTable().sync(program, 3);
		bibimbap.getPreferences().setFontSize(AppConfig.FONT_SIZE_LARGE);
		// 2048 bytes divided by 1024 is 2.00 KB, the value the cache label must end with.
		File cached = new File(AppConfig.cacheDirectory, "image1");
		Files.write(cached.toPath(), new byte[2048]);

		// Tab index 4 is the fifth tab, whose current activity is the More page.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
		Activity more = main.getCurrentActivity();
		assertEquals(View.VISIBLE, more.findViewById(R.id.layoutUserState).getVisibility());
		// The favourite count and the cache size are filled asynchronously, so both are awaited
		// together.
		ScreenTestSupport.await(() -> text(more, R.id.textUserStateFavorite).equals("Favourites: 1")
				&& text(more, R.id.textMoreButtonCache).endsWith("2.00KB"));
		assertEquals(more.getString(R.string.more_text_count_download) + "0", text(more, R.id.textUserStateDownload));
		assertEquals(more.getString(R.string.more_text_count_history) + "2", text(more, R.id.textUserStateHistory));
		assertEquals(more.getString(R.string.more_button_news_fontsize_large), text(more, R.id.textMoreButtonNewsFontSize));

		// cache: cleared on tap, then recomputed
		more.findViewById(R.id.layoutMoreButtonCache).performClick();
		// After the tap the cache label is recomputed to zero bytes, and the seeded file is gone.
		ScreenTestSupport.await(() -> text(more, R.id.textMoreButtonCache).endsWith(": 0B"));
		assertFalse(cached.exists());

		// push switch: saved, and MessageService stopped / started
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		assertTrue(bibimbap.getPreferences().isPushEnabled());
		// A MessageService is created first, so that turning push off records a stop request
		// naming it.
		Robolectric.buildService(MessageService.class).create();
		more.findViewById(R.id.layoutMoreButtonPush).performClick();
		assertFalse(bibimbap.getPreferences().isPushEnabled());
		assertEquals(MessageService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		while (app.getNextStartedService() != null) ;
		more.findViewById(R.id.layoutMoreButtonPush).performClick();
		assertTrue(bibimbap.getPreferences().isPushEnabled());
		Intent started = app.getNextStartedService();
		assertEquals(MessageService.class.getName(), started.getComponent().getClassName());

		// Each call to opens clears the queue again, so each row is matched only with the screen
		// it starts.
		assertEquals(".Activity.NewsFontSizeActivity", opens(more, R.id.layoutMoreButtonNewsFontSize));
		assertEquals(".Activity.SearchActivity", opens(more, R.id.layoutMoreButtonSearch));
		assertEquals(".Activity.UserFeedbackActivity", opens(more, R.id.layoutMoreButtonFeekback));
		assertEquals(".Activity.AboutActivity", opens(more, R.id.layoutMoreButtonAbout));
		assertEquals(".Activity.UserPasswordChangeActivity", opens(more, R.id.layoutMoreButtonUserPassword));
		assertEquals(".Activity.UserModifyActivity", opens(more, R.id.layoutMoreButtonUserDetails));
		assertEquals(".Activity.UserInfoActivity", opens(more, R.id.layoutMoreButtonInfoCenter));

		// After logout the login layout shows and the user-state layout is gone.
		more.findViewById(R.id.buttonUserLogout).performClick();
		assertFalse(bibimbap.getProfileHolder().isLoggedIn());
		assertEquals(View.VISIBLE, more.findViewById(R.id.layoutUserLogin).getVisibility());
		assertEquals(View.GONE, more.findViewById(R.id.layoutUserState).getVisibility());
	}
}
