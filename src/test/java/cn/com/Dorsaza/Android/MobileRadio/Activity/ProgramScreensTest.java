/*
 * Drives the programme, theme, live schedule, news, search, font-size and programme-header screens
 * under Robolectric against a DataServer started once for the class, checking what each screen
 * shows and which screen each tap starts. Each test builds a screen with open and waits with
 * ScreenTestSupport.await until its asynchronously loaded text or rows appear. It then finds rows
 * by their visible text through listIn and row. Started screens are read from the shadow queue of
 * either the activity or the application, and reading an intent removes it. Login, favourites,
 * downloads and the font-size preference are reached through Bibimbap.getInstance().
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.await;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.idle;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.showsText;
import static cn.com.Dorsaza.Android.MobileRadio.Activity.ScreenTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.RealTabs;
import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.adapter.ProgramDetailAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import dataservice.DataServer;

/** Programme lists, themes, news and the deep link against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProgramScreensTest {
	/**
	 * The screens under test and ScreenTestSupport.get both reach this server over HTTP, so it is
	 * started before any test runs.
	 */
	@BeforeClass
	public static void startServer() {
		DataServer.start(DataServer.DEFAULT_PORT);
	}

	/**
	 * setup() takes the activity through create, start and resume, so its onCreate has read the
	 * intent's extras and begun any loading before the test continues.
	 */
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Asks the app's IntentHelper for the intent of a record with this type, id and title, built
	 * against the application context, so tests open screens with the extras the app itself
	 * produces.
	 */
	static Intent record(int type, int id, String title) {
		return IntentHelper.createIntent(RuntimeEnvironment.getApplication(), type, id, title);
	}

	/**
	 * The decor view is the root of the whole window, so text searches from it also reach views
	 * outside the content layout.
	 */
	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/**
	 * Returns null when this activity started nothing. Otherwise it takes the oldest intent from
	 * the activity's started queue and returns its target class name.
	 */
	static String nextStarted(Activity a) {
		Intent next = shadowOf(a).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void deepLinkOpensTheProgramme() throws Exception {
		// The link names record 101. idle then runs twelve 100 ms looper steps, about 1.2 s of
		// looper time, so any lookup the scheme screen starts can finish before its started intent
		// is read.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobileradio://a/101"));
		SchemeActivity scheme = open(SchemeActivity.class, link);
		idle(1200);
		Intent next = shadowOf(scheme).getNextStartedActivity();
		assertEquals(ProgramAudioActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(101, next.getIntExtra("EXTRA_ID", 0));
	}

	@Test
	public void programsListOpensTheTappedProgramme() throws Exception {
		// The list is opened with type 3, id 29 and title "Love", and the test waits until
		// "Letters of Love" is shown before it looks at rows.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramsActivity.class)
				.putExtra("EXTRA_TYPE", 3).putExtra("EXTRA_ID", 29).putExtra("EXTRA_TITLE", "Love");
		final ProgramsActivity programs = open(ProgramsActivity.class, intent);
		await(() -> showsText(root(programs), "Letters of Love"));
		// The presenter wraps a pull-to-refresh view, and getRefreshableView gives the inner
		// ListView whose adapter positions are walked below.
		ListView list = (ListView) programs.listPresenter.getRefreshableView();
		// Each row is rendered fresh with getView(i, null, list), so a row need not be on screen.
		// Rows whose item is null are skipped, and any row containing "Songs for Two" is clicked
		// with its position also passed as the id.
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) != null && list.getAdapter().getView(i, null, list) != null
					&& showsText(list.getAdapter().getView(i, null, list), "Songs for Two"))
				list.performItemClick(null, i, i);
		// Only the oldest screen started from the programme list after the clicks is checked.
		assertEquals(ProgramAudioActivity.class.getName(), nextStarted(programs));
	}

	@Test
	public void themeShowsItsTitleAndRecords() throws Exception {
		// A theme record of type 10 and id 3. Its title "Spring Specials" and a record row "Folk
		// Songs" must both appear.
		final ThemeActivity theme = open(ThemeActivity.class, record(10, 3, "Spring"));
		await(() -> showsText(root(theme), "Folk Songs"));
		assertTrue(showsText(root(theme), "Spring Specials"));
	}

	@Test
	public void liveScheduleShowsEachProgrammeWithItsTime() throws Exception {
		final ProgramRadioActivity radio = open(ProgramRadioActivity.class, record(1, 11, "City FM 97.5"));
		// Both a ListView and the programme's row must exist, because the schedule arrives
		// asynchronously and the list may be empty or absent at first.
		await(() -> listIn(root(radio)) != null && row(radio, "Morning Wave") >= 0);
		// The row is rendered anew through the adapter, and its time field must read the start and
		// end times joined by a dash.
		View slot = listIn(root(radio)).getAdapter().getView(row(radio, "Morning Wave"), null, listIn(root(radio)));
		assertEquals("06:00-10:00", ((TextView) slot.findViewById(R.id.textListItemEpisodeTime)).getText().toString());
	}

	/** Home (eight links, pages of five): the last row of the first page, after the section rows, opens. */
	@Test
	public void themeOpensItsLastRow() throws Exception {
		final ThemeActivity theme = open(ThemeActivity.class, record(10, 1, "Home"));
		await(() -> row(theme, "The Old Port") >= 0);
		assertEquals(ProgramVideoActivity.class.getName(), tapRow(theme, "The Old Port"));
	}

	/** Audio and video episodes come five to a page with the programme; the end of the list loads the next. */
	@Test
	public void episodesPageOnAtTheEndOfTheList() throws Exception {
		final ProgramAudioActivity audio = open(ProgramAudioActivity.class, record(3, 101, "Letters of Love"));
		// The first page is done when the list reports exactly five items.
		await(() -> audio.episodeList != null && audio.episodeList.getItemCount() == 5);
		// Calling onLastItemVisible directly starts the same next-page load that reaching the end
		// of the list would, without any scrolling.
		audio.episodeList.getRefreshableView().onLastItemVisible();
		await(() -> row(audio, "Sixth Letter") >= 0);
		// Five first-page items plus the one newly loaded row give six.
		assertEquals(6, audio.episodeList.getItemCount());

		// The same paging is checked for a video programme (type 4, id 203), but only that a
		// next-page row appears.
		final ProgramVideoActivity video = open(ProgramVideoActivity.class, record(4, 203, "The Old Port"));
		await(() -> video.episodeList != null && video.episodeList.getItemCount() == 5);
		video.episodeList.getRefreshableView().onLastItemVisible();
		await(() -> row(video, "The Lighthouse") >= 0);
	}

	@Test
	public void newsShowsTextAndOpensComments() throws Exception {
		final NewsActivity news = open(NewsActivity.class, record(5, 501, "News"));
		await(() -> showsText(news.findViewById(R.id.layoutNewsContent), "New radio tower opens"));
		// The comment button's intent carries EXTRA_TYPE 5, the type of the news record that was
		// opened.
		news.findViewById(R.id.layoutCommentButton).performClick();
		Intent comments = shadowOf(news).getNextStartedActivity();
		assertEquals(CommentViewActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals(5, comments.getIntExtra("EXTRA_TYPE", 0));
	}

	/**
	 * A depth-first search returning the first ListView in the tree, or null when there is none. A
	 * matching child is searched twice, once to test it and once to return it.
	 */
	static ListView listIn(View v) {
		if (v instanceof ListView) return (ListView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (listIn(((ViewGroup) v).getChildAt(i)) != null) return listIn(((ViewGroup) v).getChildAt(i));
		return null;
	}

	/** The position of the row showing text in the screen's list, or -1. */
	static int row(Activity a, String text) {
		// The screen must hold a ListView, because the loop below reads from it without a null
		// check.
		ListView list = listIn(root(a));
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) != null && showsText(list.getAdapter().getView(i, null, list), text)) return i;
		return -1;
	}

	/** Taps the row showing text; returns the class of the screen it starts. */
	static String tapRow(Activity a, String text) {
		// Clicks the row's position with id 0. When the text is absent, row gives -1 and that
		// position is clicked.
		listIn(root(a)).performItemClick(null, row(a, text), 0);
		// Reads the application's started queue rather than one activity's, so taps on pages
		// hosted inside a tab host are seen as well.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	static String toast() {
		// String.valueOf turns a missing toast into the text "null", so a comparison fails instead
		// of throwing.
		return String.valueOf(ShadowToast.getTextOfLatestToast()).trim();
	}

	static View popupView(int id) {
		// Takes the application's latest popup and requires that it is showing before looking up
		// the view inside its content.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup.getContentView().findViewById(id);
	}

	@Test
	@Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.Sandbox.class})
	public void searchShowsEachTabsResultsAndOpensThem() throws Exception {
		// The RealTabs shadows listed in @Config are installed for the application before the
		// search screen builds its tabs.
		RealTabs.install(RuntimeEnvironment.getApplication());
		SearchActivity search = open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
		EditText input = search.findViewById(R.id.textNavigationSearch);
		input.setText("xu lan");
		// Typed text makes the clear button visible.
		assertEquals(View.VISIBLE, search.findViewById(R.id.imageNavigationSearchClear).getVisibility());
		// The editor's search action runs the query, as the keyboard's search key would.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Each row holds three things for one tab: a title that must appear there, the screen a
		// tap on it must start, and a title that must not appear there. Together they show that
		// each tab lists only its own kind of result.
		String[][] tabs = {{"Love letters wanted", NewsActivity.class.getName(), "Jazz Hour"},
				{"Letters of Love", ProgramAudioActivity.class.getName(), "A Spring Romance"},
				{"A Spring Romance", ProgramVideoActivity.class.getName(), "Letters of Love"},
				{"Love letters wanted", NewsActivity.class.getName(), "Songs for Two"}};
		for (int tab = 0; tab < 4; tab++) {
			((TabHost) search.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
			final Activity page = search.getCurrentActivity();
			final String[] t = tabs[tab];
			// Waits until the expected row is present and the excluded one is absent; page and t
			// are fresh final copies on each pass, so the lambda can capture them.
			await(() -> row(page, t[0]) >= 0 && row(page, t[2]) < 0);
			assertEquals(t[1], tapRow(page, t[0]));
		}
	}

	@Test
	public void chosenNewsFontSizeIsSavedAndUsed() throws Exception {
		Intent picker = new Intent(RuntimeEnvironment.getApplication(), NewsFontSizeActivity.class);
		NewsFontSizeActivity sizes = open(NewsFontSizeActivity.class, picker);
		// Choosing the large size finishes the picker at once. The saved preference is then
		// awaited rather than asserted directly.
		sizes.findViewById(R.id.layoutNewsFontSizeLarge).performClick();
		assertTrue(sizes.isFinishing());
		await(() -> Bibimbap.getInstance().getPreferences().getFontSize() == AppConfig.FONT_SIZE_LARGE);
		// A second picker shows the check mark only beside the saved size, with the normal size's
		// mark gone.
		final NewsFontSizeActivity again = open(NewsFontSizeActivity.class, picker);
		await(() -> again.findViewById(R.id.imageNewsFontSizeLarge).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, again.findViewById(R.id.imageNewsFontSizeNormal).getVisibility());

		final NewsActivity news = open(NewsActivity.class, record(5, 501, "News"));
		await(() -> showsText(news.findViewById(R.id.layoutNewsContent), "went on air"));
		// The news text's size in pixels must equal the large dimension resource, within 0.01.
		assertEquals(news.getResources().getDimensionPixelSize(R.dimen.news_content_text_fontSize_large),
				viewWithText(news.findViewById(R.id.layoutNewsContent), "went on air").getTextSize(), 0.01f);
	}

	@Test
	public void programmeHeaderFavouriteRateShareAndDownload() throws Exception {
		final ProgramAudioActivity audio = open(ProgramAudioActivity.class, record(3, 101, "Letters of Love"));
		await(() -> audio.episodeList != null && audio.episodeList.getItemCount() > 0);
		ListView list = audio.episodeList.getRefreshableView();
		ProgramDetailAdapter rows = (ProgramDetailAdapter) audio.episodeList.getModel();
		View header = rows.getView(0, null, list);
		// Tapping Favourite while logged out starts the login screen instead.
		header.findViewById(R.id.layoutListItemEpisodeDetailFavorite).performClick();
		assertEquals(UserLoginActivity.class.getName(), nextStarted(audio));

		// A nanoTime remainder below 100000 makes the name new on a server that keeps accounts
		// across tests.
		ScreenTestSupport.logIn("f4fan" + System.nanoTime() % 100000);
		header.findViewById(R.id.layoutListItemEpisodeDetailFavorite).performClick();
		// findFavoriteId returns -1 while no favourite exists. The first tap adds one with a
		// toast, and the second tap removes it again.
		await(() -> Bibimbap.getInstance().getServiceHub().getFavoriteService().findFavoriteId(audio, 3, 101) != -1);
		await(() -> toast().equals(audio.getString(R.string.favorite_added)));
		header.findViewById(R.id.layoutListItemEpisodeDetailFavorite).performClick();
		await(() -> Bibimbap.getInstance().getServiceHub().getFavoriteService().findFavoriteId(audio, 3, 101) == -1);

		// The programme's XML is read from the server before rating, so the rating it reports can
		// be compared afterwards.
		String before = ScreenTestSupport.get("audio?version=1.0&id=101");
		header.findViewById(R.id.buttonListItemEpisodeDetailRate).performClick();
		// The Rate button opens a popup list whose first row reads "5 stars", and clicking
		// position 4 chooses its fifth row.
		ListView rates = (ListView) popupView(R.id.listView);
		assertTrue(showsText(rates.getAdapter().getView(0, null, rates), "5 stars"));
		rates.performItemClick(null, 4, 4);
		await(() -> toast().equals(audio.getString(R.string.rate_success)));
		// (?s) lets .* cross lines, and the greedy prefix makes the group capture the last rate
		// attribute in the reply. For example, '<a rate="3"/><b rate="4.5"/>' gives "4.5".
		String after = ScreenTestSupport.get("audio?version=1.0&id=101"), rate = "(?s).* rate=\"([^\"]*)\".*";
		assertNotEquals(before.replaceAll(rate, "$1"), after.replaceAll(rate, "$1"));

		audio.findViewById(R.id.layoutProgramButtonShares).performClick();
		// The first share target starts a screen whose url extra points at the server's share
		// endpoint for type 3 and id 101, and ProgramShareActivity must load exactly that url into
		// its WebView.
		popupView(R.id.layoutProgramShareTSina).performClick();
		Intent share = shadowOf(audio).getNextStartedActivity();
		String url = share.getStringExtra("url");
		assertTrue(url, url.startsWith("http://127.0.0.1:18080/share/to?target=") && url.contains("/share/3/101"));
		ProgramShareActivity page = open(ProgramShareActivity.class, share);
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
		audio.findViewById(R.id.layoutProgramButtonShares).performClick();
		// The other share target starts nothing and shows its error toast.
		popupView(R.id.layoutProgramShareWeixin).performClick();
		assertEquals(audio.getString(R.string.share_to_weixin_error), toast());

		// the shown header keeps its rate on one line and its introduction clear of the expand mark
		assertEquals(list.findViewById(R.id.textListItemEpisodeDetailRateLeft).getTop(), list.findViewById(R.id.textListItemEpisodeDetailRateRight).getTop());
		assertFalse(ScreenTestSupport.overlap(list.findViewById(R.id.textListItemEpisodeDetailIntroduction), list.findViewById(R.id.imageListItemEpisodeDetailIntroduction)));
		// Download in the header switches episode rows to show their download button. Episode rows
		// start at adapter position 1, after the header at 0.
		header.findViewById(R.id.layoutListItemEpisodeDetailDownload).performClick();
		View episode = rows.getView(1, null, list);
		assertEquals(View.VISIBLE, episode.findViewById(R.id.buttonListItemEpisodeDownload).getVisibility());
		episode.findViewById(R.id.buttonListItemEpisodeDownload).performClick();
		await(() -> toast().equals(audio.getString(R.string.download_added)));
		// Tapping the first episode's button queues record 1011 of type 3, and findId returns -1
		// only while it is absent.
		assertNotEquals(-1, Bibimbap.getInstance().getServiceHub().getDownloadManager().findId(audio, 3, 1011));
	}
}
