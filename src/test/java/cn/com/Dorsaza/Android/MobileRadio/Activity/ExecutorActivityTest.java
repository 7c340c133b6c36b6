/*
 * Drives the ExecutorActivity settings panel under Robolectric, with no server. Settings changed
 * in the panel are expected to reach shared state through Bibimbap's ExecutorController and to be
 * read by other screens, such as the splash greeting. Leaving with the back key is what commits
 * changes in these tests, and speech input is supplied by answering each recognizer request the
 * panel starts.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Application.ExecutorController;
import cn.com.Dorsaza.Android.MobileRadio.R;

@RunWith(RobolectricTestRunner.class)
public class ExecutorActivityTest {

	private static ExecutorActivity open() {
		return Robolectric.buildActivity(ExecutorActivity.class).setup().get();
	}

	private static void leave(Activity panel) {
		// Calls onKeyDown directly so the panel's own back handling runs; the tests rely on it to
		// save what was edited.
		panel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void greetingTurnedOnInThePanelShowsOnTheSplash() {
		ExecutorActivity panel = open();
		// The greeting's edit area stays hidden until the greeting row is clicked, which also
		// ticks its checkbox.
		assertEquals(View.GONE, panel.greetingExpandLayout.getVisibility());
		panel.findViewById(R.id.layoutExecutorGreeting).performClick();
		assertTrue(panel.greetingCheckBox.isChecked());
		assertEquals(View.VISIBLE, panel.greetingExpandLayout.getVisibility());
		panel.greetingEdit.setText("Good morning, Lin");
		leave(panel);

		// A newly built LoadActivity must read the greeting saved when the panel was left.
		LoadActivity splash = Robolectric.buildActivity(LoadActivity.class).setup().get();
		assertEquals("Good morning, Lin", ((TextView) splash.findViewById(R.id.textLoadGreeting)).getText().toString());
	}

	private static void speak(ExecutorActivity panel, String phrase) {
		// Each call consumes the next recognizer request, so the panel must have started one. The
		// first follows the row click; the second must follow the answer to the first.
		ShadowActivity.IntentForResult request = shadowOf(panel).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
		// The result list holds just the one phrase, in the extra where RecognizerIntent places
		// results.
		Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase)));
		shadowOf(panel).receiveResult(request.intent, Activity.RESULT_OK, result);
	}

	/** The voice password is kept only when the confirming phrase matches the first (case aside). */
	@Test
	public void voicePasswordNeedsAMatchingConfirmation() {
		ExecutorActivity panel = open();
		panel.findViewById(R.id.layoutExecutorVoicePassword).performClick();
		speak(panel, "open sesame");
		speak(panel, "Open Sesame");
		// The saved password is the confirming phrase as spoken ("Open Sesame"), not the first
		// phrase's spelling.
		assertEquals("Open Sesame", panel.pendingVoicePassword);

		panel.findViewById(R.id.layoutExecutorVoicePassword).performClick();
		speak(panel, "open sesame");
		// A confirmation that differs in words leaves the password saved earlier untouched.
		speak(panel, "close sesame");
		assertEquals("Open Sesame", panel.pendingVoicePassword);
	}

	@Test
	public void restoreBringsBackTheBackedUpSettings() {
		// The controller is application-wide, so it shows what the panel saved without going
		// through the panel.
		ExecutorController settings = Bibimbap.getInstance().getExecutorController();
		ExecutorActivity panel = open();
		// Nothing has been backed up in a fresh run.
		assertFalse(settings.canRestore());
		panel.findViewById(R.id.layoutExecutorVip).performClick();
		((EditText) panel.findViewById(R.id.textExecutorEdition)).setText("Spring edition");
		// The backup taken here holds VIP on and the "Spring edition" text.
		panel.findViewById(R.id.layoutExecutorBackup).performClick();
		assertTrue(settings.isVipEnabled());

		// Turning VIP off and clearing the edition before leaving saves a state that differs from
		// the backup, so the restore below has something to bring back.
		panel.findViewById(R.id.layoutExecutorVip).performClick();
		panel.editionEdit.setText("");
		leave(panel);
		assertFalse(settings.isVipEnabled());

		panel = open();
		// Restore runs on a newly opened panel and must refill both the checkbox and the edition
		// field from the backup.
		panel.findViewById(R.id.layoutExecutorRestore).performClick();
		assertTrue(panel.vipVisibleCheckBox.isChecked());
		assertEquals("Spring edition", panel.editionEdit.getText().toString());
	}
}
