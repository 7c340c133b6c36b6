/*
 * Drives CommentViewActivity under Robolectric against the local DataServer, which is started once
 * for the class. Tests load a programme's thread, reply to it and post pictures, then check the
 * result both in the list and on the server's comments endpoint. Helpers shrink the window as an
 * opening keyboard does, answer the picture picker's result, and count list rows whose picture has
 * loaded. Pictures.file is static state shared between a test and the Pictures provider it
 * registers, so it has to be set before anything queries the media authority.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.await;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.get;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.logIn;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.Extension.BitmapUtils;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.PullToRefreshListView;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.RefreshableView;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.adapter.CommentAdapter;
import dataservice.DataServer;

@RunWith(RobolectricTestRunner.class)
public class CommentViewActivityTest {
	@BeforeClass
	public static void startServer() {
		// Runs once before any test in the class, so every test loads and posts through the same
		// server on the default port.
		DataServer.start(DataServer.DEFAULT_PORT);
	}

	/** The soft keyboard opens as the system shows it: a window set to adjustResize shrinks by its height. */
	static void keyboardOpens(Activity screen) {
		View root = screen.getWindow().getDecorView();
		// The keyboard is taken to cover half the window, so a decor view 1000 pixels high is laid
		// out at 500.
		int width = root.getWidth(), height = root.getHeight() / 2;
		// Only the adjust bits of softInputMode are compared, so other flags set alongside do not
		// block the match. A window not set to adjustResize keeps its size.
		if ((screen.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
				== WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
			// Measuring with EXACTLY specs and then laying out makes the whole view tree take the
			// smaller height at once, as a resized window would.
			root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, width, height);
		}
	}

	/** Audio programme 101's thread: shown, answered through the pending reply with its hint (then shown), and left for the programme. */
	@Test
	public void showsThreadPostsReplyAndLeadsBackToTheItem() throws Exception {
		logIn("answerer");
		// Type 3 and id 101 name the audio programme. Reply id 1 and user "Listener" make the
		// screen open with a reply to that comment already pending.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentViewActivity.class)
				.putExtra("EXTRA_TYPE", 3).putExtra("EXTRA_ID", 101).putExtra("EXTRA_PARENT", false)
				.putExtra("EXTRA_REPLY_ID", 1).putExtra("EXTRA_REPLY_USER", "Listener");
		final CommentViewActivity thread = Robolectric.buildActivity(CommentViewActivity.class, intent).setup().get();
		// The thread loads asynchronously, so await polls until the list shows the first comment's
		// text.
		await(() -> showsText(thread.findViewById(R.id.listView), "Lovely letters, thank you."));

		EditText input = (EditText) thread.findViewById(R.id.textCommentInput);
		// The hint is read after the window shrinks, so the pending reply's hint must survive the
		// relayout.
		keyboardOpens(thread);
		assertEquals(thread.getString(R.string.comment_bar_reply, "Listener"), input.getHint().toString());
		input.setText("Thanks too");
		thread.findViewById(R.id.buttonCommentViewSend).performClick();
		// The post completes off the test thread, so the server is polled. A failed request counts
		// as not yet posted instead of failing the test. The stored comment must carry the body
		// and a quote built as the replied user's name, a colon and the replied comment's text.
		await(() -> {
			try {
				String comments = get("comments?version=1.0&type=3&contentid=101&offset=0");
				return comments.contains("body=\"Thanks too\"") && comments.contains("quote=\"Listener: Lovely letters, thank you.\"");
			} catch (Exception e) {
				return false;
			}
		});
		// Once sent, the thread is loaded again and shows the new comment.
		await(() -> showsText(thread.findViewById(R.id.listView), "Thanks too"));

		// The comment button leads back to the item the thread belongs to; for type 3 that is
		// ProgramAudioActivity.
		thread.findViewById(R.id.layoutCommentButton).performClick();
		assertEquals(ProgramAudioActivity.class.getName(),
				shadowOf(thread).getNextStartedActivity().getComponent().getClassName());
	}

	/** Reply on the thread's last row, under the count header, hands its listener that row's position. */
	@Test
	public void replyGivesTheTappedRowsPosition() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentViewActivity.class)
				.putExtra("EXTRA_TYPE", 3).putExtra("EXTRA_ID", 101).putExtra("EXTRA_PARENT", false);
		final CommentViewActivity thread = Robolectric.buildActivity(CommentViewActivity.class, intent).setup().get();
		await(() -> showsText(thread.findViewById(R.id.listView), "Lovely letters, thank you."));
		// The pull-to-refresh wrapper holds the list view, and getProtoAdapter gives the
		// CommentAdapter beneath any header wrapping.
		RefreshableView list = ((PullToRefreshListView) thread.findViewById(R.id.listView)).getRefreshableView();
		final CommentAdapter comments = (CommentAdapter) list.getProtoAdapter();
		final List<Object> replied = new ArrayList<Object>();
		// The callback records whether the comment it receives is the adapter's item at the
		// position it receives. A position shifted by the count header would point at another
		// comment and record false.
		comments.setCallback((comment, position) -> replied.add(comments.getItem(position) == comment));
		// The last row is built straight through getView at count minus one and its reply button
		// is clicked. That row's own index must reach the callback.
		comments.getView(comments.getCount() - 1, null, list).findViewById(R.id.buttonListItemCommentReply).performClick();
		assertEquals("[true]", replied.toString());
	}

	/** The system's picture provider, as its picker hands a pick back: one picture file. */
	public static class Pictures extends ContentProvider {
		/**
		 * Set by each test before the provider is registered. Query and openFile both serve this
		 * one file, whatever URI is asked for.
		 */
		static File file;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			// Every query gets a single row whose MediaStore DATA column holds the file path. Code
			// that resolves a picked content URI to a path through that column therefore reaches
			// the temp file.
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {file.getPath()});
			return cursor;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			// Read-only stream access to the same file, for callers that open the URI instead of
			// reading a path.
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		@Override
		public String getType(Uri uri) {
			// Every URI is typed as PNG, whatever the file actually holds.
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Inserts, deletes and updates change nothing; the tests only read from this provider.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Picks the picture in the bar's image slot through the system's picker. */
	static void pickPicture(CommentViewActivity thread) {
		thread.findViewById(R.id.layoutCommentImage).performClick();
		// Clicking the image slot must start an activity for result; the test fails if it started
		// nothing.
		ShadowActivity.IntentForResult picker = shadowOf(thread).getNextStartedActivityForResult();
		// The picker must use request code 100 and ask for any image type.
		assertEquals(100, picker.requestCode);
		assertEquals("image/*", picker.intent.getType());
		// The result URI falls under the media authority where Pictures is registered, so
		// resolving it reaches Pictures.file.
		shadowOf(thread).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
	}

	/** How many comments under root show their loaded picture. */
	static int picturesShown(View root) {
		// A comment's image view counts only if it is shown, meaning it and every ancestor are
		// visible, and its image has finished loading. Its own children are not searched.
		if (root.getId() == R.id.imageListItemCommentImage) return root.isShown() && ((UnifiedImageView) root).isImageLoaded() ? 1 : 0;
		int shown = 0;
		// Walks the tree depth first; a view that is not a ViewGroup adds nothing. With two
		// comments that carry pictures and one without, the count is 2.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			shown += picturesShown(((ViewGroup) root).getChildAt(i));
		return shown;
	}

	/** News 501 from its comment button: a picked picture shows in the slot under the delete mark, and goes out with text and alone. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pickedPictureShowsInTheBarAndIsSentWithAndWithoutText() throws Exception {
		logIn("picturer");
		// A 200 by 200 solid blue PNG is written to a temp file, so pixels drawn in the bar's slot
		// can be matched to the pick.
		Pictures.file = File.createTempFile("picked", ".png");
		Bitmap blue = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(Pictures.file)) {
			blue.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Registered under the media authority, so the picker's content URI resolves to this
		// provider.
		Robolectric.setupContentProvider(Pictures.class, "media");
		NewsActivity news = ProgramScreensTest.open(NewsActivity.class, ProgramScreensTest.record(5, 501, "News"));
		news.findViewById(R.id.layoutCommentButton).performClick();
		// The thread is opened from the intent the news screen started, so its type and id come
		// from the news screen.
		final CommentViewActivity thread = ProgramScreensTest.open(CommentViewActivity.class,
				shadowOf(news).getNextStartedActivity());
		final View list = thread.findViewById(R.id.listView);

		pickPicture(thread);
		View slot = thread.findViewById(R.id.imageCommentImage);
		// The slot is drawn into an offscreen bitmap of its own size. The corner pixel must be the
		// picture's blue, while the centre must differ because the delete mark covers it.
		Bitmap shown = Bitmap.createBitmap(slot.getWidth(), slot.getHeight(), Bitmap.Config.ARGB_8888);
		slot.draw(new Canvas(shown));
		assertEquals(Color.BLUE, shown.getPixel(1, 1));
		assertNotEquals(Color.BLUE, shown.getPixel(slot.getWidth() / 2, slot.getHeight() / 2)); // the delete mark

		((EditText) thread.findViewById(R.id.textCommentInput)).setText("With a picture");
		thread.findViewById(R.id.buttonCommentViewSend).performClick();
		// After sending, the list must show the text together with exactly one loaded picture,
		// which means the reloaded thread includes the new comment.
		await(() -> picturesShown(list) == 1 && showsText(list, "With a picture"));
		// The second pick is sent with no text, so the comment goes out as a picture alone.
		pickPicture(thread);
		thread.findViewById(R.id.buttonCommentViewSend).performClick();
		// Two loaded pictures now: the earlier comment's and the text-free one's.
		await(() -> picturesShown(list) == 2);
		String comments = get("comments?version=1.0&type=5&contentid=501&offset=0");
		// (?s) lets .* cross line breaks. The text-free comment, posted second, must come before
		// the one with text on the first page. Each comment's image must point at an upload path
		// of c, digits and .jpg on the server.
		assertTrue(comments, comments.matches("(?s).*body=\"\" image=\"http://[^\"]+/upload/c\\d+\\.jpg\".*"
				+ "body=\"With a picture\" image=\"http://[^\"]+/upload/c\\d+\\.jpg\".*"));
	}

	/** A picked file that is no picture decodes to nothing, by its path and through the picture provider. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pickedFileThatIsNoPictureDecodesToNothing() throws Exception {
		Pictures.file = File.createTempFile("picked", ".png");
		// A .png file holding plain text, so decoding it has to fail.
		java.nio.file.Files.write(Pictures.file.toPath(), "no picture".getBytes());
		Robolectric.setupContentProvider(Pictures.class, "media");
		// decodeUri must return null both for a bare file path and for the content URI served by
		// Pictures, so both lookup routes handle bytes that are not a picture.
		assertNull(BitmapUtils.decodeUri(Uri.parse(Pictures.file.getPath()), 800, true));
		assertNull(BitmapUtils.decodeUri(Uri.parse("content://media/external/images/media/1"), 800, true));
	}
}
