package cn.com.Dorsaza.Android.MobileRadio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import dataservice.DataServer;

/**
 * Starts the program in its host, Robolectric: the stand-in data server, then the manifest's launcher
 * activity under the manifest's Application, following every screen the app itself starts, and saves a
 * picture of the last one to -Dscreen (default target/screen.png).
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.Sandbox.class})
public class Start {

	@Test
	public void start() throws Exception {
		DataServer.start(DataServer.DEFAULT_PORT);
		Application app = RuntimeEnvironment.getApplication();
		RealTabs.install(app);
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		// About 10 s of app time (splash, startup requests, first pages), with real time for the network.
		for (int i = 0; i < 100; i++) {
			// A null intent means nothing new was started this round. Only an intent naming a
			// component is built, and it replaces the screen kept so far.
			if (intent != null && intent.getComponent() != null) {
				activity = Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
						.setup().get();
			}
			// 100 rounds of 100 ms give 10 s of looper time, and the sleep gives background
			// network threads real time.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(30);
			intent = shadowOf(app).getNextStartedActivity();
		}
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// Frames carry the clock's time, as on a device, so animations (list items fade in) play out:
		// the first frame starts them, the saved one is drawn after them.
		for (int frame = 0; frame < 2; frame++) {
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			// The drawing time is set to the current clock, so running animations compute their
			// progress from it.
			ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
			// The bitmap is cleared to transparent before each draw, so the first frame leaves
			// nothing behind.
			bitmap.eraseColor(0);
			root.draw(new Canvas(bitmap));
		}
		File file = new File(System.getProperty("screen", "target/screen.png"));
		// Creates the output folder, for example target, when it is missing.
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen of " + activity.getClass().getSimpleName() + " saved to " + file.getAbsolutePath());
	}
}
