package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.await;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.idle;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import dataservice.DataServer;

/** Programme lists, themes, news and the deep link against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProgramScreensTest {
	@BeforeClass
	public static void startServer() {
		DataServer.start(DataServer.DEFAULT_PORT);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent record(int type, int id, String title) {
		return IntentHelper.createIntent(RuntimeEnvironment.getApplication(), type, id, title);
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	static String nextStarted(Activity a) {
		Intent next = shadowOf(a).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void deepLinkOpensTheProgramme() throws Exception {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobileradio://a/101"));
		SchemeActivity scheme = open(SchemeActivity.class, link);
		idle(1200);
		Intent next = shadowOf(scheme).getNextStartedActivity();
		assertEquals(ProgramAudioActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(101, next.getIntExtra("EXTRA_ID", 0));
	}

	@Test
	public void programsListOpensTheTappedProgramme() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramsActivity.class)
				.putExtra("EXTRA_TYPE", 3).putExtra("EXTRA_ID", 29).putExtra("EXTRA_TITLE", "Love");
		final ProgramsActivity programs = open(ProgramsActivity.class, intent);
		await(() -> showsText(root(programs), "Letters of Love"));
		ListView list = (ListView) programs.listPresenter.getRefreshableView();
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) != null && list.getAdapter().getView(i, null, list) != null
					&& showsText(list.getAdapter().getView(i, null, list), "Songs for Two"))
				list.performItemClick(null, i, i);
		assertEquals(ProgramAudioActivity.class.getName(), nextStarted(programs));
	}

	@Test
	public void themeShowsItsTitleAndRecords() throws Exception {
		final ThemeActivity theme = open(ThemeActivity.class, record(10, 3, "Spring"));
		await(() -> showsText(root(theme), "Folk Songs"));
		assertTrue(showsText(root(theme), "Spring Specials"));
	}

	@Test
	public void newsShowsTextAndOpensComments() throws Exception {
		final NewsActivity news = open(NewsActivity.class, record(5, 501, "News"));
		await(() -> showsText(news.findViewById(R.id.layoutNewsContent), "New radio tower opens"));
		news.findViewById(R.id.layoutCommentButton).performClick();
		Intent comments = shadowOf(news).getNextStartedActivity();
		assertEquals(CommentViewActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals(5, comments.getIntExtra("EXTRA_TYPE", 0));
	}
}
