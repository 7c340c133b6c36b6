/*
 * Runs MainActivity's startup, and the home and news screens, against a DataServer restarted with
 * a copy of the data file whose client version setting is raised, so the app is offered an update.
 * One test restarts the application with a stored account and expects a login, a one-time device
 * registration, a success toast and the update dialog. The other waits for pictures fetched over
 * HTTP and taps one to open the zoom dialog. The server is stopped after the class so later
 * classes start their own.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import dataservice.DataServer;

/** MainActivity's startup requests against a stand-in that offers a newer client, and images from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainStartupTest {

	@BeforeClass
	public static void startNewerServer() throws Exception {
		// Any server left running by an earlier class is stopped first, so the one started below
		// uses the changed data.
		DataServer.stop();
		File data = File.createTempFile("data", ".xml");
		data.deleteOnExit();
		String xml = new String(Files.readAllBytes(new File("stubs/dataservice/data.xml").toPath()), "UTF-8");
		// Only the exact clientversion attribute text is replaced. If the file spelled it
		// differently, nothing would change and no update would be offered.
		Files.write(data.toPath(), xml.replace("key=\"clientversion\" value=\"1.0\"", "key=\"clientversion\" value=\"1.2\"").getBytes("UTF-8"));
		// The property is set only around the start and cleared in finally, so it does not carry
		// over to later server starts even if this one throws.
		System.setProperty("dataservice.data", data.getPath());
		try {
			DataServer.start(DataServer.DEFAULT_PORT);
		} finally {
			System.clearProperty("dataservice.data");
		}
	}

	@AfterClass
	public static void stopServer() {
		DataServer.stop();
	}

	@Test
	public void restartLogsInRegistersTheDeviceOnceAndOffersTheUpdate() throws Exception {
		// A name that changes from run to run, such as g3user42817, from nanoTime modulo 100000.
		final String name = "g3user" + System.nanoTime() % 100000;
		ScreenTestSupport.logIn(name);
		final Bibimbap app = Bibimbap.getInstance();
		app.onCreate(); // a restart: the helpers read the stored account again
		// After the restart the account is stored but not yet logged in, and the device still
		// counts as unregistered.
		assertFalse(app.getProfileHolder().isLoggedIn());
		assertTrue(app.getPreferences().isDeviceUnregistered());
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "g3device"); // as a device has

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// MainActivity must both log in with the stored account and register the device before the
		// checks below.
		await(() -> app.getProfileHolder().isLoggedIn() && !app.getPreferences().isDeviceUnregistered());
		assertEquals(main.getString(R.string.user_login_success, name), ShadowToast.getTextOfLatestToast().trim());
		// The update offer comes after login, so the test waits for a dialog that is showing.
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog update = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.update_dialog_body, "1.2"),
				((TextView) update.findViewById(R.id.textDialogMessageBody)).getText().toString());
		// Confirming the update must open a view intent on the server's update page.
		update.findViewById(R.id.buttonDialogMessageConfirm).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://127.0.0.1:18080/update", open.getDataString());
	}

	/** The first image view under root showing a picture loaded by URL, or null. */
	static UnifiedImageView loaded(View root) {
		// Matches only a UnifiedImageView whose loaded drawable is a bitmap exactly 64 pixels
		// high; views showing other sizes are passed over.
		if (root instanceof UnifiedImageView && ((UnifiedImageView) root).isImageLoaded()
				&& ((ImageView) root).getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) ((ImageView) root).getDrawable()).getBitmap().getHeight() == 64)
			return (UnifiedImageView) root;
		// Searches depth first and returns the first match. A matching child is searched twice:
		// once to test it and once to return it.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			if (loaded(((ViewGroup) root).getChildAt(i)) != null)
				return loaded(((ViewGroup) root).getChildAt(i));
		return null;
	}

	@Test
	public void feedThumbnailsLoadAndATappedNewsImageOpensZoomed() throws Exception {
		final TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
		// The home feed's thumbnails must load from the server before the news screen is opened.
		await(() -> loaded(home.getWindow().getDecorView()) != null);

		final NewsActivity news = ProgramScreensTest.open(NewsActivity.class, ProgramScreensTest.record(5, 501, "News"));
		await(() -> loaded(news.findViewById(R.id.layoutNewsContent)) != null);
		UnifiedImageView image = loaded(news.findViewById(R.id.layoutNewsContent));
		// Only a bare ACTION_UP at 0,0 is dispatched; the test expects that alone to open the zoom
		// dialog.
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		Dialog zoom = ShadowDialog.getLatestDialog();
		assertTrue(zoom.isShowing());
		// The zoom dialog must show the very drawable the tapped image holds.
		assertEquals(image.getDrawable(), ((ImageView) zoom.findViewById(R.id.imageDialogImage)).getDrawable());
	}
}
