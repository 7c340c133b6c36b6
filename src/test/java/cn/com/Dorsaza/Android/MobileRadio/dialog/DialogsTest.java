/*
 * Drives the app's dialogs through clicks on their buttons and list, and records each listener
 * call so that order and count can be asserted. MessageDialog reports cancel and confirm to
 * separate listeners and takes a new listener after it is dismissed and shown again. ChannelDialog
 * hands the picked entry to its listener and keeps the pick's position and name, then dismisses
 * itself.
 */
package cn.com.Dorsaza.Android.MobileRadio.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;

/** The dialogs open and hand back the user's choice. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	@Test
	public void messageDialogReportsConfirmOrCancel() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The callbacks record their choices here in call order, so the whole history is checked
		// with a single toString comparison.
		final List<String> chosen = new ArrayList<String>();
		MessageDialog dialog = new MessageDialog(activity, "Leave the app?");
		dialog.setConfirmListener(v -> chosen.add("confirm"));
		dialog.setCancelListener(v -> chosen.add("cancel"));
		dialog.show();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		// Clicking cancel and then confirm on the same shown dialog records both, in click order.
		shown.findViewById(R.id.buttonDialogMessageCancel).performClick();
		shown.findViewById(R.id.buttonDialogMessageConfirm).performClick();
		assertEquals("[cancel, confirm]", chosen.toString());

		// dismissed and set up again, its cancel button takes the new listener
		dialog.dismiss();
		dialog.setCancelListener(v -> chosen.add("cancel again"));
		dialog.show();
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonDialogMessageCancel).performClick();
		assertEquals("[cancel, confirm, cancel again]", chosen.toString());
	}

	@Test
	public void channelDialogReturnsThePickedItemAndCloses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ChannelDialog dialog = new ChannelDialog(activity, "Education", new String[] {"School", "College", "University"});
		final List<TextItem> picked = new ArrayList<TextItem>();
		dialog.setChannelListener(picked::add);
		// Before any pick, the selected id is -1 and the name is null.
		assertEquals(-1, dialog.getSelectedId());
		assertNull(dialog.getSelectedName());
		dialog.show();
		Dialog shown = ShadowDialog.getLatestDialog();
		ListView list = (ListView) shown.findViewById(R.id.listDialogChannelContent);
		// Runs the tasks that show posted to the main looper before the item click is made.
		ShadowLooper.idleMainLooper();
		// Position 1 is the second array entry, "College". The selected id equals that position,
		// and the pick closes the dialog.
		list.performItemClick(null, 1, 1);
		assertEquals(1, picked.size());
		assertEquals("College", picked.get(0).getText());
		assertEquals(1, dialog.getSelectedId());
		assertEquals("College", dialog.getSelectedName());
		assertFalse(dialog.isShowing());
	}
}
