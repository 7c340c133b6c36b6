package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowLooper;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;

/** Waits on the main looper for the app's requests to the stand-in server, and logs a user in. */
final class ScreenTestSupport {
	/**
	 * The app's requests and the direct requests below both go to this base URL.
	 */
	static final String SERVICE = "http://127.0.0.1:18080/dataservice/";

	private ScreenTestSupport() {
	}

	/** Runs the main looper (and its delayed posts) until the condition holds, for at most 15 s. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// The deadline is checked only between passes, so a condition that is already true returns
		// without running the looper at all.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out");
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			// Idling advances only the looper's clock; this real pause gives other threads, such
			// as request threads, time to run.
			Thread.sleep(20);
		}
	}

	/** Runs the main looper for about the given time, letting any started request finish. */
	static void idle(long millis) throws InterruptedException {
		// Runs in 100 ms passes, rounded up: 250 gives three passes, and zero or less gives none.
		for (long t = 0; t < millis; t += 100) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
	}

	/** The first TextView under root whose text contains part, or null. */
	static TextView viewWithText(View root, String part) {
		// Depth first, so a matching parent is returned before any of its children.
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = viewWithText(group.getChildAt(i), part);
				if (found != null) return found;
			}
		}
		return null;
	}

	static boolean showsText(View root, String part) {
		return viewWithText(root, part) != null;
	}

	/** Whether any two of the views cover one another on the screen. */
	static boolean overlap(View... views) {
		// Each view is compared only with earlier ones, so every pair is checked once;
		// Rect.intersects ignores rectangles that merely share an edge.
		Rect[] at = new Rect[views.length];
		for (int i = 0; i < views.length; i++) {
			int[] p = new int[2];
			views[i].getLocationOnScreen(p);
			at[i] = new Rect(p[0], p[1], p[0] + views[i].getWidth(), p[1] + views[i].getHeight());
			for (int j = 0; j < i; j++)
				if (Rect.intersects(at[i], at[j])) return true;
		}
		return false;
	}

	/** The stand-in's event as XML; null when it cannot be read. */
	static String event(int id) {
		try {
			// Any failure, including an error status that makes getInputStream throw, comes back
			// as null.
			return get("activity?version=1.0&userid=0&id=" + id + "&offset=0");
		} catch (Exception e) {
			return null;
		}
	}

	static String get(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(SERVICE + path).openConnection();
		try (InputStream in = c.getInputStream()) {
			// The whole body is read as UTF-8.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Registers name on the stand-in and logs the app in as that user. */
	static void logIn(String name) throws Exception {
		// The name is URL-encoded; the password sent here must match the one stored on the
		// UserInfo below.
		String body = "version=1.0&name=" + URLEncoder.encode(name, "UTF-8") + "&password=secret";
		HttpURLConnection c = (HttpURLConnection) new URL(SERVICE + "register").openConnection();
		// Writing a body turns this request into a POST.
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		String reply;
		try (InputStream in = c.getInputStream()) {
			reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// The first value="digits" in the reply is taken as the new user's id; with no match the
		// test fails and shows the reply.
		Matcher m = Pattern.compile("value=\"(\\d+)\"").matcher(reply);
		if (!m.find()) fail(reply);
		UserInfo user = new UserInfo();
		user.setId(Integer.parseInt(m.group(1)));
		user.setName(name);
		user.setPassword("secret");
		// Logs in only inside the app, with no login request to the server.
		Bibimbap.getInstance().getProfileHolder().login(user);
	}
}
