/*
 * Robolectric test of the About screen against a local DataServer that is started once for the
 * class. It checks the version label. It then checks that tapping the update row disables the row
 * and shows the checking text until the check ends. Because the offered version matches the app's
 * own, no dialog may be left showing.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.Dorsaza.Android.MobileRadio.R;
import dataservice.DataServer;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	@BeforeClass
	public static void startServer() {
		DataServer.start(DataServer.DEFAULT_PORT);
	}

	/** The stand-in offers client version 1.0, the app's own: the check ends with no update dialog. */
	@Test
	public void showsVersionAndFindsNoNewerOne() throws Exception {
		final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.textAboutVersion)).getText().toString());

		about.findViewById(R.id.layoutAboutUpdate).performClick();
		// The row stays unclickable while the check runs, so a second tap cannot start another
		// one.
		assertFalse(about.checkUpdateLayout.isClickable());
		assertEquals(about.getString(R.string.about_button_checking), about.checkUpdateText.getText().toString());

		// The check finishes asynchronously, so the test polls until the row is clickable again.
		await(() -> about.checkUpdateLayout.isClickable());
		assertEquals(about.getString(R.string.about_button_update), about.checkUpdateText.getText().toString());
		Dialog latest = ShadowDialog.getLatestDialog();
		// Passes whether no dialog was ever created or the latest one is already dismissed.
		assertTrue(latest == null || !latest.isShowing());
	}
}
