/*
 * Opens EmceeActivity for host id 4 against the local DataServer and checks that the name,
 * programme and introduction fields are filled from the host's profile.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.Dorsaza.Android.MobileRadio.R;
import dataservice.DataServer;

@RunWith(RobolectricTestRunner.class)
public class EmceeActivityTest {
	@BeforeClass
	public static void startServer() {
		// Starts the server once for this class so the profile can be fetched.
		DataServer.start(DataServer.DEFAULT_PORT);
	}

	@Test
	public void showsTheHostsProfile() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmceeActivity.class).putExtra("EXTRA_ID", 4);
		final EmceeActivity emcee = Robolectric.buildActivity(EmceeActivity.class, intent).setup().get();
		final TextView name = (TextView) emcee.findViewById(R.id.textProgramLiveEmceeName);
		// The profile arrives asynchronously and an empty name means it is not loaded yet, so the
		// test waits for any name text before comparing all three fields.
		await(() -> name.getText().length() > 0);
		assertEquals("Xu Lan", name.getText().toString());
		assertEquals("Love Late", ((TextView) emcee.findViewById(R.id.textProgramLiveEmceeProgram)).getText().toString());
		assertEquals("Xu Lan reads love letters from listeners.",
				((TextView) emcee.findViewById(R.id.textProgramLiveEmceeIntroduction)).getText().toString());
	}
}
