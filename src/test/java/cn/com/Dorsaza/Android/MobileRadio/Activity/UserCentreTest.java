/*
 * Exercises the user-centre screens against a DataServer started once for the class: registration
 * and login, password change and reset, profile and avatar, feedback, favourites, history,
 * downloads and the info centre. One further test runs a single download segment against its own
 * HttpServer. Most tests create an account through the real register and login screens with
 * newUser, then drive a screen and wait with waitFor for its asynchronous result. They read the
 * outcome from the latest dialog's message body, a toast, the started-intent queue or the services
 * reached through Bibimbap. Account names combine a counter with a nanoTime remainder, so they
 * stay distinct on the shared server.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Application.ThreadPools;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.Service.DownloadService;
import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;
import cn.com.Dorsaza.Android.MobileRadio.Application.DownloadDao;
import cn.com.Dorsaza.Android.MobileRadio.Extension.FileDownloader;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh.PullToRefreshListView;
import cn.com.Dorsaza.Android.MobileRadio.RealTabs;
import cn.com.Dorsaza.Android.MobileRadio.Service.MediaService;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadBase;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import cn.com.Dorsaza.Android.MobileRadio.remote.TopicPublishTask;
import com.sun.net.httpserver.HttpServer;
import dataservice.DataServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/** The user centre's screens against the stand-in data server. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    /**
     * Incremented on each newUser call and never reset, so names stay distinct within one run.
     */
    private static int serial;

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, so every account created by any test stays on the same server.
        DataServer.start(DataServer.DEFAULT_PORT);
    }

    /**
     * Runs at most 300 rounds, each advancing the paused main looper by 100 ms and sleeping 20 ms
     * so background threads can progress. That is about 30 s of looper time, bounded by rounds
     * rather than by the wall clock, before a last check fails with "timed out".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns null when no dialog exists, when the latest one is not showing, or when it has no
     * textDialogMessageBody view.
     */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView body = d.findViewById(R.id.textDialogMessageBody);
        return body == null ? null : body.getText().toString();
    }

    /**
     * Dismissing the dialog lets a later dialogText see only a dialog shown after this point.
     */
    static void dismissDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.dismiss();
    }

    /** Registers a fresh account through the register screen and returns its name. */
    static String register(String name) throws InterruptedException {
        // Waits until the screen has set emceePicker, which it fills asynchronously, before
        // filling the form.
        UserRegisterActivity a = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        waitFor(() -> a.emceePicker != null);
        type(a, R.id.textUserRegisterName, name);
        type(a, R.id.textUserRegisterPassword, "secret1");
        type(a, R.id.textUserRegisterPasswordConfirm, "secret1");
        type(a, R.id.textUserRegisterRealName, "Li Lei");
        type(a, R.id.textUserRegisterTelephone, "13800138000");
        // Each picker is given an id directly (emcee 1, live station 11), and its edit field is
        // given a name, so the form reads as if a choice had been made.
        a.emceePicker.setSelectedId(1);
        a.emceeEdit.setText(a.emceePicker.getSelectedName());
        a.livePicker.setSelectedId(11);
        a.liveEdit.setText("City FM");
        // The first security question from resources, with answer "Mei", is what the reset test
        // later expects to see and answer.
        a.questionEdit.setText(a.getResources().getStringArray(R.array.password_questions)[0]);
        type(a, R.id.textUserRegisterPasswordAnswer, "Mei");
        a.findViewById(R.id.buttonUserRegisterSubmit).performClick();
        // Returns whatever message the dialog shows, success or error, so callers compare it with
        // the success string themselves.
        waitFor(() -> dialogText() != null);
        String text = dialogText();
        dismissDialog();
        return text;
    }

    static UserLoginActivity login(String name, String password) throws InterruptedException {
        // A login either finishes the screen on success or shows a dialog on failure, and the wait
        // ends on whichever comes first.
        UserLoginActivity a = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(a, R.id.textUserLoginName, name);
        type(a, R.id.textUserLoginPassword, password);
        a.findViewById(R.id.buttonUserLogon).performClick();
        waitFor(() -> a.isFinishing() || dialogText() != null);
        return a;
    }

    static String newUser() throws InterruptedException {
        // With serial 3 and a remainder of 427, for example, the name is "user3427".
        String name = "user" + (++serial) + System.nanoTime() % 1000;
        assertEquals(Bibimbap.getInstance().getString(R.string.user_register_success), register(name));
        assertTrue(login(name, "secret1").isFinishing());
        return name;
    }

    @Test
    public void registerLoginAndTheirErrors() throws InterruptedException {
        String name = "reg" + System.nanoTime() % 100000;
        assertEquals(Bibimbap.getInstance().getString(R.string.user_register_success), register(name));
        // Registering the same name again must still bring a dialog, but not the success message.
        String taken = register(name);
        assertNotNull(taken);
        assertFalse(taken.equals(Bibimbap.getInstance().getString(R.string.user_register_success)));

        UserLoginActivity wrong = login(name, "wrongpass");
        assertFalse(wrong.isFinishing());
        assertNotNull(dialogText());
        assertFalse(Bibimbap.getInstance().getProfileHolder().isLoggedIn());
        dismissDialog();

        UserLoginActivity ok = login(name, "secret1");
        assertTrue(ok.isFinishing());
        // A successful login finishes with RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
        assertTrue(Bibimbap.getInstance().getProfileHolder().isLoggedIn());
    }

    @Test
    public void emptyOrShortFieldsAreStoppedWithTheAppsMessage() throws InterruptedException {
        // Empty fields bring neither a dialog nor a finish even after 2 s of looper time, so no
        // request goes out.
        UserLoginActivity a = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        a.findViewById(R.id.buttonUserLogon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(a.isFinishing());
        assertNull(dialogText());

        UserPasswordChangeActivity c = Robolectric.buildActivity(UserPasswordChangeActivity.class).setup().get();
        type(c, R.id.textUserPasswordChangeCurrent, "secret1");
        type(c, R.id.textUserPasswordChangePassword, "abc");
        type(c, R.id.textUserPasswordChangePasswordConfirm, "abc");
        c.findViewById(R.id.buttonUserPasswordChangeSubmit).performClick();
        // A new password of three characters is refused at once with a toast, read right after the
        // click without waiting.
        assertEquals(c.getString(R.string.user_register_password_toshort), ShadowToast.getTextOfLatestToast().trim());
    }

    @Test
    public void changeAndResetPassword() throws InterruptedException {
        String name = newUser();
        UserPasswordChangeActivity c = Robolectric.buildActivity(UserPasswordChangeActivity.class).setup().get();
        type(c, R.id.textUserPasswordChangeCurrent, "secret1");
        type(c, R.id.textUserPasswordChangePassword, "secret2");
        type(c, R.id.textUserPasswordChangePasswordConfirm, "secret2");
        // Changes the password from "secret1" to "secret2".
        c.findViewById(R.id.buttonUserPasswordChangeSubmit).performClick();
        waitFor(() -> dialogText() != null);
        assertEquals(c.getString(R.string.user_password_change_success), dialogText());
        dismissDialog();

        Intent intent = new Intent().putExtra("EXTRA_NAME", name);
        // The reset screen is opened with the account name and waits for submitTask. It then shows
        // the question chosen at registration, index 0.
        UserPasswordForgetActivity f = Robolectric.buildActivity(UserPasswordForgetActivity.class, intent).setup().get();
        waitFor(() -> f.submitTask != null);
        assertEquals(f.getResources().getStringArray(R.array.password_questions)[0],
                ((TextView) f.findViewById(R.id.textUserPasswordForgetQuestion)).getText().toString());
        // Answering "Mei" and setting "secret3" replaces "secret2", which the final login with
        // "secret3" proves.
        type(f, R.id.textUserPasswordForgetAnswer, "Mei");
        type(f, R.id.textUserPasswordForgetPassword, "secret3");
        type(f, R.id.textUserPasswordForgetPasswordConfirm, "secret3");
        f.findViewById(R.id.buttonUserPasswordForgetSubmit).performClick();
        waitFor(() -> dialogText() != null);
        assertEquals(f.getString(R.string.user_password_forget_success), dialogText());
        dismissDialog();
        assertTrue(login(name, "secret3").isFinishing());
    }

    @Test
    public void modifyProfileAndAvatar() throws InterruptedException {
        newUser();
        UserModifyActivity m = Robolectric.buildActivity(UserModifyActivity.class).setup().get();
        // submitTask is awaited before reading fields. The telephone shown must be the one given
        // at registration.
        waitFor(() -> m.submitTask != null);
        assertEquals("13800138000", ((EditText) m.findViewById(R.id.textUserModifyTelephone)).getText().toString());
        type(m, R.id.textUserModifyHobby, "Radio");
        // Choosing profession id 1 and setting its shown name mirrors a picker choice before
        // submitting.
        m.professionPicker.setSelectedId(1);
        m.professionEdit.setText(m.professionPicker.getSelectedName());
        m.findViewById(R.id.buttonUserModifySubmit).performClick();
        waitFor(() -> dialogText() != null);
        assertEquals(m.getString(R.string.user_modify_success), dialogText());
        dismissDialog();

        UserAvatarActivity a = Robolectric.buildActivity(UserAvatarActivity.class).setup().get();
        // In the avatar screen, tapping the second cell of the first table row brings the success
        // dialog, after which the screen finishes.
        waitFor(() -> a.avatarSelectController != null);
        android.widget.TableLayout table = a.findViewById(R.id.tableLayout);
        android.view.ViewGroup row = (android.view.ViewGroup) table.getChildAt(0);
        android.view.View second = row.getChildAt(1);
        second.performClick();
        waitFor(() -> dialogText() != null);
        assertEquals(a.getString(R.string.user_avatar_success), dialogText());
        dismissDialog();
        waitFor(a::isFinishing);
    }

    @Test
    public void feedbackIsSentKeptAndShowsItsDetail() throws InterruptedException {
        newUser();
        UserFeedbackInputActivity in = Robolectric.buildActivity(UserFeedbackInputActivity.class).setup().get();
        // An empty submit shows no dialog.
        in.findViewById(R.id.buttonUserFeedbackSubmit).performClick();
        assertNull(dialogText());
        type(in, R.id.textUserFeedbackContent, "Please add more night programmes.");
        in.findViewById(R.id.buttonUserFeedbackSubmit).performClick();
        waitFor(() -> dialogText() != null);
        assertEquals(in.getString(R.string.user_feedback_success), dialogText());
        dismissDialog();

        UserFeedbackActivity list = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        // The list must hold at least one sent item, and the id of its first record opens the
        // detail screen.
        waitFor(() -> list.feedbackAdapter != null && list.feedbackAdapter.getCount() > 0);
        int id = ((ActivityItem) list.feedbackAdapter.getRecord(0)).getId();
        UserFeedbackDetailActivity d = Robolectric.buildActivity(UserFeedbackDetailActivity.class,
                new Intent().putExtra("EXTRA_ID", id)).setup().get();
        TextView body = d.findViewById(R.id.textFeedbackDetailBody);
        // The detail body is filled asynchronously, so the wait ends once it has any text.
        waitFor(() -> body.getText().length() > 0);
        assertEquals("Please add more night programmes.", body.getText().toString());
    }

    /** A slow local save: the success shows only once the sent feedback is kept. */
    @Test
    public void feedbackSuccessWaitsForTheSave() throws InterruptedException {
        newUser();
        CountDownLatch hold = new CountDownLatch(1);
        // Six tasks that block on the latch are queued on ThreadPools.secondaryExecutor. While
        // they hold, the test checks that the server's response alone brings no dialog.
        for (int i = 0; i < 6; i++)
            ThreadPools.secondaryExecutor.execute(() -> {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                }
            });
        UserFeedbackInputActivity in = Robolectric.buildActivity(UserFeedbackInputActivity.class).setup().get();
        try {
            type(in, R.id.textUserFeedbackContent, "Longer news at noon, please.");
            in.findViewById(R.id.buttonUserFeedbackSubmit).performClick();
            // The submit's response has arrived, yet no success dialog may show while the queued
            // tasks hold.
            waitFor(() -> in.submitHelper.getResponse() != null);
            assertNull(dialogText());
        } finally {
            // Releasing the latch in finally frees the executor's blocked tasks even when an
            // assertion above fails.
            hold.countDown();
        }
        // Once released, the held work proceeds and the success dialog appears.
        waitFor(() -> dialogText() != null);
        assertEquals(in.getString(R.string.user_feedback_success), dialogText());
    }

    @Test
    public void queuedEpisodeDownloadsWithRangeAndIsDeletedWithItsFile() throws Exception {
        newUser();
        VideoItem episode = new VideoItem();
        episode.setId(1011);
        episode.setTitle("First Letter");
        episode.setVideoUrl("http://127.0.0.1:18080/media/1011.mp3");
        // Adds episode 1011 under type 3, and the queue's current task is taken as the one just
        // added.
        Bibimbap.getInstance().getServiceHub().getDownloadManager().add(episode, 3);
        DownloadTask queued = Bibimbap.getInstance().getServiceHub().getDownloadQueue().getCurrentTask();
        // A 4096-byte temporary file exists before the service starts. After the download it must
        // be gone, and the final file must have the full length.
        File part = new File(queued.getTempFilePath());
        part.getParentFile().mkdirs();
        java.nio.file.Files.write(part.toPath(), new byte[4096]);

        // Creates DownloadService and delivers one start command with startId 1.
        Robolectric.buildService(DownloadService.class, new Intent()).create().startCommand(0, 1);
        // Waits until the record's getTotalSize reaches 3.
        waitFor(() -> Bibimbap.getInstance().getServiceHub().getDownloadManager().findDownload(queued.getId()).getTotalSize() == 3);
        File file = new File(queued.getFilePath());
        assertTrue(file.isFile());
        // The expected length is 120 * 44100 = 5,292,000, divided with integer division by 1152 to
        // give 4593, times 417, which is 1,915,281 bytes.
        assertEquals(120L * 44100 / 1152 * 417, file.length());
        assertFalse(part.exists());

        UserDownloadActivity a = Robolectric.buildActivity(UserDownloadActivity.class).setup().get();
        waitFor(() -> a.downloadManager != null && a.downloadManager.getCount() == 1);
        // Deleting through the screen's manager removes both the downloaded file and the record.
        a.downloadManager.deleteById(queued.getId());
        assertFalse(file.exists());
        assertNull(Bibimbap.getInstance().getServiceHub().getDownloadManager().findDownload(queued.getId()));
    }

    /** A segment is finished only with its whole inclusive range: one already whole asks for nothing, one cut short fails. */
    @Test
    public void downloadSegmentFinishesOnlyWithItsWholeRange() throws Exception {
        // Port 0 takes a free port. The handler answers 206 with length 0, which HttpServer sends
        // as chunked, then writes 100 bytes and closes.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> { ex.sendResponseHeaders(206, 0); ex.getResponseBody().write(new byte[100]); ex.close(); });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            File whole = File.createTempFile("segment", ".mp3");
            java.nio.file.Files.write(whole.toPath(), new byte[1000]);
            // The inclusive range 0 to 999 is 1000 bytes. The file already holds 1000, so the
            // segment finishes and its length stays 1000.
            FileDownloader done = new FileDownloader(url, whole, 0, 999);
            done.run();
            assertTrue(done.isFinished());
            assertEquals(1000, whole.length());

            // An empty file receives only the server's 100 of the 1000 bytes, so this segment ends
            // failed and not finished.
            FileDownloader cut = new FileDownloader(url, File.createTempFile("segment", ".mp3"), 0, 999);
            cut.run();
            assertFalse(cut.isFinished());
            assertTrue(cut.isFailed());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void favouritesSwipeDeleteAndManageModeDeleteAll() throws InterruptedException {
        newUser();
        // Programmes 101 to 103 are added as type 3 favourites for the new user.
        for (int id = 101; id <= 103; id++) {
            AudioProgram program = new AudioProgram();
            program.setId(id);
            program.setTitle("Programme " + id);
            Bibimbap.getInstance().getServiceHub().getFavoriteManager().addFavorite(program, 3);
        }
        UserFavoriteActivity a = Robolectric.buildActivity(UserFavoriteActivity.class).setup().get();
        waitFor(() -> a.favoriteList.getModel() != null && a.favoriteList.getCount() == 3);
        // The first visible row's Delete button is hidden until a swipe.
        View row = a.favoriteList.getListView().getChildAt(0), delete = row.findViewById(R.id.buttonListItemRecordDelete);
        assertEquals(View.GONE, delete.getVisibility());
        View swipe = row.findViewById(R.id.layoutListItemRecord);
        // A press at x 200 and a release at x 100 on the same y is a 100-pixel leftward swipe. It
        // must reveal Delete without overlapping the icon or the title.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 10, 0));
        waitFor(() -> delete.getVisibility() == View.VISIBLE);
        assertFalse(ScreenTestSupport.overlap(row.findViewById(R.id.imageListItemRecordIcon), row.findViewById(R.id.textListItemRecordTitle), delete));
        // Deleting one row leaves two.
        delete.performClick();
        waitFor(() -> a.favoriteList.getCount() == 2);

        // Manage: the select-all bar replaces the count bar and the rows show their boxes; Delete ends it.
        assertTrue(a.findViewById(R.id.layoutManageButtonOn).isShown());
        a.findViewById(R.id.layoutManageButtonOn).performClick();
        assertTrue(a.findViewById(R.id.checkManageSelectAll).isShown());
        assertFalse(a.findViewById(R.id.textManageCount).isShown());
        // Manage mode shows the check box in each row once the list redraws.
        waitFor(() -> a.favoriteList.getListView().getChildAt(0).findViewById(R.id.checkListItemRecord).getVisibility() == View.VISIBLE);
        ((android.widget.CheckBox) a.findViewById(R.id.checkManageSelectAll)).setChecked(true);
        a.findViewById(R.id.buttonManageConfirm).performClick();
        waitFor(() -> a.favoriteList.getCount() == 0);
        assertTrue(a.findViewById(R.id.textManageCount).isShown());
        assertEquals(0, Bibimbap.getInstance().getServiceHub().getFavoriteManager().countFavorites(a));
    }

    /** Touch down and up at one place on a row. */
    static void tap(ListView list, int position, int part) {
        // The view is rendered fresh from the adapter. Press and release land at the same x, so
        // the touch is a tap and not a swipe.
        View v = list.getAdapter().getView(position, null, list).findViewById(part);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 10, 0));
    }

    static String nextStarted(int id) {
        // Asserts that the application's next started intent carries the expected EXTRA_ID, then
        // returns its class name.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(id, next.getIntExtra("EXTRA_ID", 0));
        return next.getComponent().getClassName();
    }

    /** Posts a comment on programme 101 through the app's task; returns its id (the user's newest). */
    static int comment(String body, int quote) throws Exception {
        // Publishes on type 3, record 101, with an empty second argument and the quoted comment's
        // id.
        android.os.AsyncTask<?, ?, ?> task = new TopicPublishTask(body, "", 3, 101, quote).executeTask();
        waitFor(() -> task.getStatus() == android.os.AsyncTask.Status.FINISHED);
        String mine = ScreenTestSupport.get("usercomments?version=1.0&offset=0&userid=" + Bibimbap.getInstance().getProfileHolder().getUser().getId());
        // (?s) with the lazy .*? makes the group take the first comment element's id in the reply.
        // For example, '<list><comment id="42">' gives 42.
        return Integer.parseInt(mine.replaceFirst("(?s).*?<comment id=\"(\\d+)\".*", "$1"));
    }

    @Test
    @Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.Sandbox.class})
    public void infoCentreListsMessagesAndMyCommentsAndOpensThem() throws Exception {
        RealTabs.install(RuntimeEnvironment.getApplication());
        String me = newUser();
        // The first user comments quoting id 1. A second user then answers quoting that comment's
        // id, and the first user logs back in.
        int mine = comment("My first word", 1);
        newUser();
        int answer = comment("An answer to you", mine);
        assertTrue(login(me, "secret1").isFinishing());
        // A message for record 101 of type 3 is added locally, which makes the Messages tab show a
        // count of 1.
        DownloadBase message = new DownloadBase();
        message.setId(101);
        message.setType(3);
        Bibimbap.getInstance().getServiceManager().addMessages(java.util.Arrays.asList(message));

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        UserInfoMessageActivity messages = (UserInfoMessageActivity) info.getCurrentActivity();
        View tabs = info.findViewById(android.R.id.tabs);
        waitFor(() -> ScreenTestSupport.showsText(tabs, "Messages (1)"));
        // Tapping the first message opens programme 101's audio screen.
        tap(messages.messageList.getListView(), 0, R.id.layoutListItemRecord);
        assertEquals(ProgramAudioActivity.class.getName(), nextStarted(101));

        ((android.widget.TabHost) info.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // The second tab's list lives inside a PullToRefreshListView, so its inner ListView is
        // taken.
        ListView list = ((PullToRefreshListView) info.getCurrentActivity().findViewById(R.id.listView)).getRefreshableView();
        // The comments tab counts 2, and its first row is the other user's answer. That row's
        // reply button opens CommentViewActivity with the answer's id as EXTRA_REPLY_ID.
        waitFor(() -> ScreenTestSupport.showsText(tabs, "My comments (2)"));
        View reply = list.getAdapter().getView(0, null, list);
        assertTrue(ScreenTestSupport.showsText(reply, "An answer to you"));
        reply.findViewById(R.id.buttonListItemCommentReply).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(answer, opened.getIntExtra("EXTRA_REPLY_ID", 0));
    }

    @Test
    public void programmeOpenedWhileLoggedInShowsInHistoryAndOpensAgain() throws Exception {
        newUser();
        // Opening the audio screen while logged in records the programme in history, so the
        // history list shows exactly one row.
        Robolectric.buildActivity(ProgramAudioActivity.class,
                IntentHelper.createIntent(RuntimeEnvironment.getApplication(), 3, 101, "Letters of Love")).setup();
        UserHistoryActivity history = Robolectric.buildActivity(UserHistoryActivity.class).setup().get();
        waitFor(() -> history.historyList.getModel() != null && history.historyList.getCount() == 1);
        tap(history.historyList.getListView(), 0, R.id.layoutListItemRecord);
        assertEquals(ProgramAudioActivity.class.getName(), nextStarted(101));
    }

    @Test
    public void finishedDownloadPlaysOfflineAndARunningOnePausesAndResumes() throws Exception {
        // Every data source reports a 100000 ms duration and no preparation delay. EMULATE makes
        // calls in a wrong player state behave as on a device, and each created player is kept so
        // its data source can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100000, 0));
        java.util.List<android.media.MediaPlayer> players = new java.util.ArrayList<>();
        ShadowMediaPlayer.setCreateListener((p, s) -> {
            s.setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
            players.add(p);
        });
        // MediaService is built directly. The relay below hands it each intent the app starts for
        // it through startCommand, so playback requests reach the service.
        ServiceController<MediaService> media = Robolectric.buildService(MediaService.class).create();
        newUser();
        DownloadDao downloads = Bibimbap.getInstance().getServiceHub().getDownloadManager();
        int[] ids = new int[2];
        for (int i = 0; i < 2; i++) {
            VideoItem episode = new VideoItem();
            episode.setId(1011 + i);
            episode.setTitle("Letter " + i);
            episode.setVideoUrl("http://127.0.0.1:18080/media/" + (1011 + i) + ".mp3");
            downloads.add(episode, 3);
            ids[i] = downloads.getCurrentTask().getId();
            // For i 0 this gives 100 and 3, for i 1 it gives 50 and 1. The first record thus gets
            // 3, the value the download test waits for, and the second gets 1.
            downloads.updateDownloadState(ids[i], 100 - 50 * i, 3 - 2 * i, null);
        }
        File file = new File(downloads.findDownload(ids[0]).getFilePath());
        file.getParentFile().mkdirs();
        // Only the first record is given a 1024-byte file on disk.
        java.nio.file.Files.write(file.toPath(), new byte[1024]);

        UserDownloadActivity a = Robolectric.buildActivity(UserDownloadActivity.class).setup().get();
        waitFor(() -> a.downloadManager != null && a.downloadManager.getCount() == 2);
        ListView list = a.episodeList.getListView();
        // done is the list position of the first record, and the other row is at 1 - done.
        int done = ((DownloadTask) a.downloadManager.getRecord(0)).getId() == ids[0] ? 0 : 1;
        // the running download's row shows its texts and progress apart, and no Delete before a swipe
        View running = list.getChildAt(1 - done);
        // Before any swipe the running row hides Delete, and its title, information, percent text
        // and progress circle must not overlap.
        assertEquals(View.GONE, running.findViewById(R.id.buttonListItemDownloadDelete).getVisibility());
        assertFalse(ScreenTestSupport.overlap(running.findViewById(R.id.textListItemDownloadTitle), running.findViewById(R.id.textListItemDownloadInformation),
                running.findViewById(R.id.textListItemDownloadPercent), running.findViewById(R.id.circleListItemDownloadPercent)));
        Runnable relay = () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
                if (i.getComponent().getClassName().equals(MediaService.class.getName())) media.withIntent(i).startCommand(0, 0);
        };
        // Tapping the first record plays its local file. After relaying, the control bar and the
        // service report playing, and the newest player's source is the file's path.
        tap(list, done, R.id.layoutListItemDownload);
        relay.run();
        waitFor(() -> a.controlBar.isPlaying() && media.get().isActive());
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(players.get(players.size() - 1)).getDataSource());
        // The player button pauses, after which the service is inactive and the bar no longer
        // plays.
        a.findViewById(R.id.buttonProgramPlayerPlay).performClick();
        relay.run();
        waitFor(() -> !a.controlBar.isPlaying() && !media.get().isActive());

        // The first tap on the running row turns its value from 1 to 2, and the screen's copy
        // follows. A second tap sets 0 and starts DownloadService.
        tap(list, 1 - done, R.id.layoutListItemDownload);
        assertEquals(2, downloads.findDownload(ids[1]).getTotalSize());
        waitFor(() -> ((DownloadTask) a.downloadManager.getRecord(1 - done)).getTotalSize() == 2);
        tap(list, 1 - done, R.id.layoutListItemDownload);
        assertEquals(0, downloads.findDownload(ids[1]).getTotalSize());
        assertEquals(DownloadService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
