package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.await;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.get;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.logIn;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.Dorsaza.Android.MobileRadio.R;
import dataservice.DataServer;

@RunWith(RobolectricTestRunner.class)
public class CommentViewActivityTest {
	@BeforeClass
	public static void startServer() {
		DataServer.start(DataServer.DEFAULT_PORT);
	}

	/** Audio programme 101's thread: shown, answered through the pending reply (then shown), and left for the programme. */
	@Test
	public void showsThreadPostsReplyAndLeadsBackToTheItem() throws Exception {
		logIn("answerer");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentViewActivity.class)
				.putExtra("EXTRA_TYPE", 3).putExtra("EXTRA_ID", 101).putExtra("EXTRA_PARENT", false)
				.putExtra("EXTRA_REPLY_ID", 1).putExtra("EXTRA_REPLY_USER", "Listener");
		final CommentViewActivity thread = Robolectric.buildActivity(CommentViewActivity.class, intent).setup().get();
		await(() -> showsText(thread.findViewById(R.id.listView), "Lovely letters, thank you."));

		((EditText) thread.findViewById(R.id.textCommentInput)).setText("Thanks too");
		thread.findViewById(R.id.buttonCommentViewSend).performClick();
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

		thread.findViewById(R.id.layoutCommentButton).performClick();
		assertEquals(ProgramAudioActivity.class.getName(),
				shadowOf(thread).getNextStartedActivity().getComponent().getClassName());
	}
}
