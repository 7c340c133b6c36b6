/*
 * A single test takes a list screen through paging, a failed refresh and a retry while the
 * DataServer is started and stopped on the same port. await polls the main looper with real sleeps
 * until a condition holds, and gives up after 20 s of wall-clock time. The @After method stops the
 * server even when an assertion fails while it is running.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.com.Dorsaza.Android.MobileRadio.Activity.TabHomeActivity;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.PullToRefreshListView;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.RefreshableView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import dataservice.DataServer;

/** A list screen pages through ListController, and offers a retry that works when the server is back. */
@RunWith(RobolectricTestRunner.class)
public class ListControllerTest {

	@After
	public void stopServer() {
		DataServer.stop();
	}

	@Test
	public void loadsPagesAndRetriesWhenTheServerDoesNotAnswer() throws Exception {
		DataServer.start(DataServer.DEFAULT_PORT);
		TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
		final RefreshableView list = ((PullToRefreshListView) home.findViewById(R.id.listView)).getRefreshableView();
		await(() -> list.getProtoAdapter().getItemCount() > 0);
		final int first = list.getProtoAdapter().getItemCount();
		// getTotal is the server's full count, so a total larger than the first page proves there
		// is a further page to load.
		assertTrue("the server has more than one page", list.getProtoAdapter().getTotal() > first);

		// reaching the end of the list loads the next page
		list.onLastItemVisible();
		await(() -> list.getProtoAdapter().getItemCount() > first);

		// a refresh while the server is down ends in the retry dialog
		DataServer.stop();
		// With the server down, resetList clears the list at once, which is why 0 items are
		// asserted. The failed request then ends in the retry dialog, whose body contains the
		// dialog_do_get string.
		list.resetList();
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		String body = ((TextView) dialog.findViewById(R.id.textDialogMessageBody)).getText().toString();
		assertTrue(body, body.contains(home.getString(R.string.dialog_do_get)));
		assertEquals(0, list.getProtoAdapter().getItemCount());

		// Retry once the server answers again loads the first page
		DataServer.start(DataServer.DEFAULT_PORT);
		// Retrying after the restart reloads only the first page, so the count returns to first
		// and not to the larger paged count, and the dialog closes.
		dialog.findViewById(R.id.buttonDialogMessageConfirm).performClick();
		await(() -> list.getProtoAdapter().getItemCount() == first);
		assertTrue(!dialog.isShowing());
	}

	/**
	 * Each round advances the looper by 100 ms and sleeps 20 ms. The deadline is wall-clock time,
	 * so a slow machine gets fewer rounds within it.
	 */
	static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out");
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
	}
}
