/*
 * Exercises the local stores that ServiceHub hands out, which are backed by content providers and
 * the real Application. setUp logs in as user 7 before each test, and favourites are kept per
 * logged-in user, so switching users changes what the queries return. A plain Activity serves only
 * as the Context for queries and counts. The tests cover favourites, history limits, message
 * import, the download queue and feedback rows.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadBase;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;

/**
 * The local stores as ServiceHub hands them out, over the manifest's content providers, under the
 * real Application.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {
	private Bibimbap app;
	private ServiceHub hub;
	private Activity activity;

	@Before
	public void setUp() {
		app = Bibimbap.getInstance();
		hub = app.getServiceHub();
		// The activity is never shown; it only supplies a Context to the store queries.
		activity = Robolectric.buildActivity(Activity.class).create().get();
		// Each test starts logged in as user 7, so any rows scoped to a user belong to 7 unless a
		// test switches users.
		loginAs(7);
	}

	/**
	 * Logs in a user whose name is built from the id, for example 8 gives "user8".
	 */
	private void loginAs(int id) {
		UserInfo user = new UserInfo();
		user.setId(id);
		user.setName("user" + id);
		user.setPassword("secret");
		assertTrue(app.getProfileHolder().login(user));
	}

	private static AudioProgram program(int id, String title) {
		AudioProgram program = new AudioProgram();
		program.setId(id);
		program.setTitle(title);
		return program;
	}

	@Test
	public void favouritesAreKeptOncePerUserAndRemoved() {
		FavoriteDao favorites = hub.getFavoriteService();
		// Adding the same programme with the same type twice keeps one row, while type 4 adds a
		// second row, so the count is 2.
		favorites.addFavorite(program(42, "Morning"), 3);
		favorites.addFavorite(program(42, "Morning"), 3);
		favorites.addFavorite(program(42, "Morning video"), 4);
		assertEquals(2, favorites.count(activity));
		// findFavoriteId returns the row id, or -1 when there is no such row.
		long id = favorites.findFavoriteId(activity, 3, 42);
		assertNotEquals(-1, id);

		loginAs(8);
		// User 8 sees none of user 7's favourites.
		assertEquals(0, favorites.count(activity));
		assertEquals(-1, favorites.findFavoriteId(activity, 3, 42));

		loginAs(7);
		favorites.removeFavorite(id);
		// Only the type 3 row is removed; the type 4 row remains, with the programme id in column
		// 1, the title in column 2 and the type in column 3.
		assertEquals(-1, favorites.findFavoriteId(activity, 3, 42));
		Cursor cursor = favorites.query(activity);
		assertTrue(cursor.moveToFirst());
		assertEquals(42, cursor.getInt(1));
		assertEquals("Morning video", cursor.getString(2));
		assertEquals(4, cursor.getInt(3));
		cursor.close();
	}

	@Test
	public void historyKeepsTheLatestTwentyWithoutDuplicates() {
		HistoryDao history = hub.getSyncService();
		for (int i = 1; i <= 22; i++) {
			history.sync(program(i, "Programme " + i), 3);
		}
		// Twenty-two syncs plus a repeat of programme 22 leave 20 rows, so the oldest rows are
		// dropped and the repeat is not stored twice.
		history.sync(program(22, "Programme 22"), 3);
		assertEquals(20, history.count(activity));
		Cursor cursor = history.query(activity);
		assertTrue(cursor.moveToFirst());
		// The first row is the most recent, programme 22, and column 0 holds the row id used to
		// delete it.
		assertEquals(22, cursor.getInt(1));
		int rowId = cursor.getInt(0);
		cursor.close();
		assertTrue(history.delete(rowId));
		assertEquals(19, history.countHistory(activity));
	}

	@Test
	public void messagesFromTheServiceAreStoredAndDeleted() {
		DownloadBase first = new DownloadBase();
		first.setId(5);
		first.setTitle("New episode");
		first.setType(3);
		DownloadBase again = new DownloadBase();
		again.setId(5);
		again.setTitle("New episode");
		again.setType(3);
		// Two messages with the same id and type are stored once, and the call returns a message
		// with that title.
		DownloadBase returned = app.getServiceManager().addMessages(Arrays.asList(first, again));
		assertEquals("New episode", returned.getTitle());

		MessageDao messages = hub.getMessageStore();
		assertEquals(1, messages.countMessages(activity));
		Cursor cursor = messages.query(activity);
		cursor.moveToFirst();
		int rowId = cursor.getInt(0);
		cursor.close();
		assertTrue(messages.deleteMessage(rowId));
		assertEquals(0, messages.countMessages(activity));
	}

	@Test
	public void downloadsQueuePauseAndResume() {
		DownloadDao downloads = hub.getDownloadManager();
		VideoItem item = new VideoItem();
		item.setId(31);
		item.setTitle("Episode 1");
		item.setVideoUrl("http://127.0.0.1/media/e1.mp4?x=1");
		// Before the item is added, findId reports -1.
		assertEquals(-1, downloads.findId(activity, 4, 31));
		downloads.add(item, 4);
		long id = downloads.findId(activity, 4, 31);
		assertNotEquals(-1, id);

		DownloadTask task = downloads.getCurrentTask();
		assertEquals(id, task.getId());
		assertEquals("Episode 1", task.getTitle());
		assertEquals("http://127.0.0.1/media/e1.mp4?x=1", task.getUrl());
		// The file name comes from the URL path without its query, so "e1.mp4?x=1" is saved as
		// ".../video/e1.mp4".
		assertTrue(task.getFilePath().endsWith("/video/e1.mp4"));

		downloads.updateDownloadState((int) id, 40, 1, DownloadTask.STATE_START);
		assertEquals(40, downloads.findDownload((int) id).getProgress());
		downloads.pauseAll();
		assertEquals(2, downloads.findDownload((int) id).getTotalSize());
		// After pauseAll there is no current task.
		assertNull(downloads.getCurrentTask());

		downloads.removeDownload(id);
		assertEquals(0, downloads.countDownloads(activity));
	}

	@Test
	public void feedbackIsKeptOncePerServerId() {
		FeedbackDao feedback = hub.getFeedbackService();
		ActivityItem item = new ActivityItem();
		item.setId(9);
		item.setTitle("Great app");
		item.setSummary("2024-05-01 10:00");
		feedback.save(item);
		// Saving the same server id twice keeps one row, which the feedback table returns with the
		// id, title and summary in columns 1 to 3.
		feedback.save(item);
		Cursor cursor = hub.getFeedbackTable().query(activity);
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		assertEquals(9, cursor.getInt(1));
		assertEquals("Great app", cursor.getString(2));
		assertEquals("2024-05-01 10:00", cursor.getString(3));
		cursor.close();
	}
}
