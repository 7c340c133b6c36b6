/*
 * Checks the Bibimbap application singleton. Login state and preferences are written, then
 * reloaded by calling onCreate again as on a restart, and whether that restart starts the message
 * service depends on the push setting. Other tests check how the cache size is reported and
 * cleared, and how version strings are compared for updates.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.Service.MessageService;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;

/**
 * The Application under Robolectric: settings that outlive a restart, the image cache
 * size and clearing, and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {

	@Test
	public void settingsSurviveARestart() {
		Bibimbap app = Bibimbap.getInstance();
		UserInfo user = new UserInfo();
		user.setId(12);
		user.setName("listener");
		user.setPassword("digest");
		// login returns true when the user is accepted, and every later check depends on it.
		assertTrue(app.getProfileHolder().login(user));
		app.getPreferences().setFontSize(AppConfig.FONT_SIZE_LARGE);
		app.getPreferences().setPushEnabled(false);
		app.getPreferences().setValidId(88);
		app.getPreferences().setRemindTime("2024-01-02 03:04");

		// The helpers are built again from what was stored, as on the next start.
		shadowOf(app).clearStartedServices();
		app.onCreate();
		// With push off, a restart starts no service.
		assertNull(shadowOf(app).getNextStartedService());
		ProfileHolder profile = app.getProfileHolder();
		assertFalse(profile.isFirstRun());
		// The logged-in state is not restored, but the stored account and the agreement are.
		assertFalse(profile.isLoggedIn());
		assertTrue(profile.hasAccount() && profile.isAgreed());
		assertEquals("listener", profile.getAccount().getName());
		assertEquals("digest", profile.getAccount().getPassword());
		AppConfig config = app.getPreferences();
		assertEquals(AppConfig.FONT_SIZE_LARGE, config.getFontSize());
		assertFalse(config.isPushEnabled());
		assertEquals(88, config.getValidId());
		assertEquals("2024-01-02 03:04", config.getRemindTime());
		// With push on, the stored user's messages resume at start.
		config.setPushEnabled(true);
		app.onCreate();
		// Once push is back on, the restart starts MessageService for the stored user.
		assertEquals(MessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// After a password change the old password is no longer used to log in again.
		profile.recordPasswordChange();
		app.onCreate();
		// After a password change, the account no longer counts as usable, but its name is still
		// stored.
		assertFalse(app.getProfileHolder().hasAccount());
		assertEquals("listener", app.getProfileHolder().getAccount().getName());
	}

	@Test
	public void cacheSizeIsMeasuredAndCleared() {
		// The external storage is marked as mounted so that the cache manager can use it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CacheManager cache = Bibimbap.getInstance().getCacheManager();
		// An empty cache is reported as the string "0B".
		assertEquals("0B", cache.getSize());
		Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		cache.getMemoryCache().put("http://127.0.0.1/a.png", bitmap, 1);
		assertTrue(cache.getMemoryCache().contains("http://127.0.0.1/a.png"));
		assertNotEquals("0B", cache.getSize());

		// clearCache returns true and also empties the memory cache, so both the size and the
		// entry are gone afterwards.
		assertTrue(cache.clearCache());
		assertEquals("0B", cache.getSize());
		assertFalse(cache.getMemoryCache().contains("http://127.0.0.1/a.png"));
	}

	@Test
	public void updateIsOfferedOnlyForANewerServerVersion() {
		// Only strings newer than CLIENT_VERSION count as an update; an equal, older or empty
		// string does not.
		assertTrue(ActivityHelper.hasUpdate("1.0.1"));
		assertTrue(ActivityHelper.hasUpdate("2.0"));
		assertFalse(ActivityHelper.hasUpdate(AppConfig.CLIENT_VERSION));
		assertFalse(ActivityHelper.hasUpdate("0.9.9"));
		assertFalse(ActivityHelper.hasUpdate(""));
	}
}
