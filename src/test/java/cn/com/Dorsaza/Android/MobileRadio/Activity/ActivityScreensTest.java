/*
 * Robolectric tests of the event detail, sign-up and vote screens, each opened with an EXTRA_ID
 * intent for events 601, 602 and 603 served by a DataServer started once for the class. Each test
 * waits until the screen has filled layoutNewsContent. It then checks the shown text, the request
 * to log in, or a submission. A submission is observed by reading the event back through event(id)
 * and looking for a counter value. Tests that need a user call logIn first.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.await;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.event;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.idle;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.logIn;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.showsText;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RowTag;
import dataservice.DataServer;

/** Event screens of types 6 (details), 7 (sign-up) and 8 (vote) against the stand-in's events 601-603. */
@RunWith(RobolectricTestRunner.class)
public class ActivityScreensTest {
	@BeforeClass
	public static void startServer() {
		DataServer.start(DataServer.DEFAULT_PORT);
	}

	/**
	 * Runs the activity through its full setup with the id put as EXTRA_ID.
	 */
	private static <T extends Activity> T open(Class<T> screen, int id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("EXTRA_ID", id);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Content arrives asynchronously, so a screen counts as loaded once the content layout holds
	 * at least one child; this is the await condition.
	 */
	private static boolean loaded(Activity screen) {
		return ((LinearLayout) screen.findViewById(R.id.layoutNewsContent)).getChildCount() > 0;
	}

	@Test
	public void eventShowsContentAndDetails() throws Exception {
		final ActivityActivity event = open(ActivityActivity.class, 601);
		await(() -> loaded(event));
		View content = event.findViewById(R.id.layoutNewsContent);
		assertTrue(showsText(content, "Open studio day"));
		assertTrue(showsText(content, "Visit our studios and meet the hosts."));
	}

	@Test
	public void signUpAsksALoggedOutUserToLogIn() throws Exception {
		final ActivitySignUpActivity signUp = open(ActivitySignUpActivity.class, 602);
		await(() -> loaded(signUp));
		// With no user logged in, the sign-up screen is expected to start the login screen for a
		// result with request code 901.
		ShadowActivity.IntentForResult login = shadowOf(signUp).getNextStartedActivityForResult();
		assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(901, login.requestCode);
	}

	@Test
	public void signUpIsSubmittedForALoggedInUser() throws Exception {
		logIn("hiker");
		final ActivitySignUpActivity signUp = open(ActivitySignUpActivity.class, 602);
		await(() -> loaded(signUp));
		// A logged-in user gets no login screen, so nothing is started for a result.
		assertEquals(null, shadowOf(signUp).getNextStartedActivityForResult());

		// An empty field keeps the form from being sent.
		signUp.findViewById(R.id.buttonActivitySubmit).performClick();
		// Gives any request time to arrive; a "Signed up" count still at 0 afterwards shows that
		// the form was not sent.
		idle(1000);
		assertTrue(event(602).contains("key=\"Signed up\" value=\"0\""));

		LinearLayout form = (LinearLayout) signUp.findViewById(R.id.layoutNewsContent);
		((EditText) field(form, "真实姓名")).setText("Lin Hai");
		((EditText) field(form, "手机号码")).setText("13800000000");
		((RadioButton) ((RadioGroup) field(form, "性别")).getChildAt(1)).setChecked(true);
		signUp.findViewById(R.id.buttonActivitySubmit).performClick();
		// With name, phone number and the second gender option filled in, the submission must
		// raise the event's count to 1.
		await(() -> event(602).contains("key=\"Signed up\" value=\"1\""));
	}

	/** The form view that follows the field's numbered label. */
	private static View field(LinearLayout form, String name) {
		// Relies on every field's input view sitting directly after its label in the form.
		return form.getChildAt(form.indexOfChild(viewWithText(form, name)) + 1);
	}

	@Test
	public void voteSubmitsTheChosenOptions() throws Exception {
		logIn("voter");
		final ActivityVoteActivity vote = open(ActivityVoteActivity.class, 603);
		await(() -> loaded(vote));
		View form = vote.findViewById(R.id.layoutNewsContent);
		assertTrue(showsText(form, "Which song do you like best?"));

		// Not every question answered: nothing is sent.
		((RadioButton) vote.findViewById(2)).setChecked(true);
		// Only the question holding option 2 is answered, so after 1500 ms the "Votes" count must
		// still be 0.
		vote.findViewById(R.id.buttonActivitySubmit).performClick();
		idle(1500);
		assertTrue(event(603).contains("key=\"Votes\" value=\"0\""));

		((CompoundButton) viewWithText(form, "Xu Lan")).setChecked(true);
		vote.findViewById(R.id.buttonActivitySubmit).performClick();
		// Checking an option of the remaining question completes the form, and the vote is
		// counted.
		await(() -> event(603).contains("key=\"Votes\" value=\"1\""));
	}

	@Test
	public void voteAnswersKeepOneEntryPerChoice() throws Exception {
		final ActivityVoteActivity vote = open(ActivityVoteActivity.class, 603);
		// Runs without logIn because it reads the choices string directly and sends nothing. In
		// "3|Rock  Pop Jazz,4", the chosen option's id comes before a "|" and its written-in text,
		// and the entries are joined by commas. The comma and the pipe typed into the text both
		// become spaces, which is why "Rock  Pop" has two.
		await(() -> loaded(vote));
		((RadioButton) vote.findViewById(3)).setChecked(true);
		((EditText) ((RowTag) vote.findViewById(3).getTag()).getView()).setText("Rock, Pop|Jazz");
		((CompoundButton) viewWithText(vote.findViewById(R.id.layoutNewsContent), "Lin Mei")).setChecked(true);
		// the written-in text holds no separator, and no empty entry follows the checked box
		assertEquals("3|Rock  Pop Jazz,4", vote.contentForm.getChoicesString());
	}
}
