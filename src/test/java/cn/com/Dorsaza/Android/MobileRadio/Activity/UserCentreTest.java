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
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.Service.DownloadService;
import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;
import dataservice.DataServer;

/** The user centre's screens against the stand-in data server. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    private static int serial;

    @BeforeClass
    public static void startServer() {
        DataServer.start(DataServer.DEFAULT_PORT);
    }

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

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView body = d.findViewById(R.id.textDialogMessageBody);
        return body == null ? null : body.getText().toString();
    }

    static void dismissDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.dismiss();
    }

    /** Registers a fresh account through the register screen and returns its name. */
    static String register(String name) throws InterruptedException {
        UserRegisterActivity a = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        waitFor(() -> a.emceePicker != null);
        type(a, R.id.textUserRegisterName, name);
        type(a, R.id.textUserRegisterPassword, "secret1");
        type(a, R.id.textUserRegisterPasswordConfirm, "secret1");
        type(a, R.id.textUserRegisterRealName, "Li Lei");
        type(a, R.id.textUserRegisterTelephone, "13800138000");
        a.emceePicker.setSelectedId(1);
        a.emceeEdit.setText(a.emceePicker.getSelectedName());
        a.livePicker.setSelectedId(11);
        a.liveEdit.setText("City FM");
        a.questionEdit.setText(a.getResources().getStringArray(R.array.password_questions)[0]);
        type(a, R.id.textUserRegisterPasswordAnswer, "Mei");
        a.findViewById(R.id.buttonUserRegisterSubmit).performClick();
        waitFor(() -> dialogText() != null);
        String text = dialogText();
        dismissDialog();
        return text;
    }

    static UserLoginActivity login(String name, String password) throws InterruptedException {
        UserLoginActivity a = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(a, R.id.textUserLoginName, name);
        type(a, R.id.textUserLoginPassword, password);
        a.findViewById(R.id.buttonUserLogon).performClick();
        waitFor(() -> a.isFinishing() || dialogText() != null);
        return a;
    }

    static String newUser() throws InterruptedException {
        String name = "user" + (++serial) + System.nanoTime() % 1000;
        assertEquals(Bibimbap.getInstance().getString(R.string.user_register_success), register(name));
        assertTrue(login(name, "secret1").isFinishing());
        return name;
    }

    @Test
    public void registerLoginAndTheirErrors() throws InterruptedException {
        String name = "reg" + System.nanoTime() % 100000;
        assertEquals(Bibimbap.getInstance().getString(R.string.user_register_success), register(name));
        String taken = register(name);
        assertNotNull(taken);
        assertFalse(taken.equals(Bibimbap.getInstance().getString(R.string.user_register_success)));

        UserLoginActivity wrong = login(name, "wrongpass");
        assertFalse(wrong.isFinishing());
        assertNotNull(dialogText());
        assertFalse(Bibimbap.getInstance().getStatistics().isLoggedIn());
        dismissDialog();

        UserLoginActivity ok = login(name, "secret1");
        assertTrue(ok.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
        assertTrue(Bibimbap.getInstance().getStatistics().isLoggedIn());
    }

    @Test
    public void emptyOrShortFieldsAreStoppedWithTheAppsMessage() throws InterruptedException {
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
        assertEquals(c.getString(R.string.user_register_password_toshort), ShadowToast.getTextOfLatestToast().trim());
    }

    @Test
    public void changeAndResetPassword() throws InterruptedException {
        String name = newUser();
        UserPasswordChangeActivity c = Robolectric.buildActivity(UserPasswordChangeActivity.class).setup().get();
        type(c, R.id.textUserPasswordChangeCurrent, "secret1");
        type(c, R.id.textUserPasswordChangePassword, "secret2");
        type(c, R.id.textUserPasswordChangePasswordConfirm, "secret2");
        c.findViewById(R.id.buttonUserPasswordChangeSubmit).performClick();
        waitFor(() -> dialogText() != null);
        assertEquals(c.getString(R.string.user_password_change_success), dialogText());
        dismissDialog();

        Intent intent = new Intent().putExtra("EXTRA_NAME", name);
        UserPasswordForgetActivity f = Robolectric.buildActivity(UserPasswordForgetActivity.class, intent).setup().get();
        waitFor(() -> f.submitTask != null);
        assertEquals(f.getResources().getStringArray(R.array.password_questions)[0],
                ((TextView) f.findViewById(R.id.textUserPasswordForgetQuestion)).getText().toString());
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
        waitFor(() -> m.submitTask != null);
        assertEquals("13800138000", ((EditText) m.findViewById(R.id.textUserModifyTelephone)).getText().toString());
        type(m, R.id.textUserModifyHobby, "Radio");
        m.professionPicker.setSelectedId(1);
        m.professionEdit.setText(m.professionPicker.getSelectedName());
        m.findViewById(R.id.buttonUserModifySubmit).performClick();
        waitFor(() -> dialogText() != null);
        assertEquals(m.getString(R.string.user_modify_success), dialogText());
        dismissDialog();

        UserAvatarActivity a = Robolectric.buildActivity(UserAvatarActivity.class).setup().get();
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
        in.findViewById(R.id.buttonUserFeedbackSubmit).performClick();
        assertNull(dialogText());
        type(in, R.id.textUserFeedbackContent, "Please add more night programmes.");
        in.findViewById(R.id.buttonUserFeedbackSubmit).performClick();
        waitFor(() -> dialogText() != null);
        assertEquals(in.getString(R.string.user_feedback_success), dialogText());
        dismissDialog();

        UserFeedbackActivity list = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        waitFor(() -> list.feedbackAdapter != null && list.feedbackAdapter.getCount() > 0);
        int id = ((ActivityItem) list.feedbackAdapter.getRecord(0)).getId();
        UserFeedbackDetailActivity d = Robolectric.buildActivity(UserFeedbackDetailActivity.class,
                new Intent().putExtra("EXTRA_ID", id)).setup().get();
        TextView body = d.findViewById(R.id.textFeedbackDetailBody);
        waitFor(() -> body.getText().length() > 0);
        assertEquals("Please add more night programmes.", body.getText().toString());
    }

    @Test
    public void queuedEpisodeDownloadsWithRangeAndIsDeletedWithItsFile() throws Exception {
        newUser();
        VideoItem episode = new VideoItem();
        episode.setId(1011);
        episode.setTitle("First Letter");
        episode.setVideoUrl("http://127.0.0.1:18080/media/1011.mp3");
        Bibimbap.getInstance().getServiceHub().getDownloadManager().add(episode, 3);
        DownloadTask queued = Bibimbap.getInstance().getServiceHub().getDownloadQueue().getCurrentTask();
        File part = new File(queued.getTempFilePath());
        part.getParentFile().mkdirs();
        java.nio.file.Files.write(part.toPath(), new byte[4096]);

        Robolectric.buildService(DownloadService.class, new Intent()).create().startCommand(0, 1);
        waitFor(() -> Bibimbap.getInstance().getServiceHub().getDownloadManager().findDownload(queued.getId()).getTotalSize() == 3);
        File file = new File(queued.getFilePath());
        assertTrue(file.isFile());
        assertEquals(120L * 44100 / 1152 * 417, file.length());
        assertFalse(part.exists());

        UserDownloadActivity a = Robolectric.buildActivity(UserDownloadActivity.class).setup().get();
        waitFor(() -> a.downloadManager != null && a.downloadManager.getCount() == 1);
        a.downloadManager.deleteById(queued.getId());
        assertFalse(file.exists());
        assertNull(Bibimbap.getInstance().getServiceHub().getDownloadManager().findDownload(queued.getId()));
    }

    @Test
    public void favouritesSwipeDeleteAndManageModeDeleteAll() throws InterruptedException {
        newUser();
        for (int id = 101; id <= 103; id++) {
            AudioProgram program = new AudioProgram();
            program.setId(id);
            program.setTitle("Programme " + id);
            Bibimbap.getInstance().getServiceHub().getFavoriteManager().addFavorite(program, 3);
        }
        UserFavoriteActivity a = Robolectric.buildActivity(UserFavoriteActivity.class).setup().get();
        waitFor(() -> a.favoriteList.getModel() != null && a.favoriteList.getCount() == 3);
        android.widget.ListView list = a.favoriteList.getListView();
        android.view.View row = ((android.widget.Adapter) a.favoriteList.getModel()).getView(0, null, list);
        android.view.View swipe = row.findViewById(R.id.layoutListItemRecord);
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 200, 10, 0));
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 100, 10, 0));
        row.findViewById(R.id.buttonListItemRecordDelete).performClick();
        waitFor(() -> a.favoriteList.getCount() == 2);

        a.findViewById(R.id.buttonManageCancel).performClick();
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.layoutManageShow).getVisibility());
        ((android.widget.CheckBox) a.findViewById(R.id.checkManageSelectAll)).setChecked(true);
        a.findViewById(R.id.buttonManageConfirm).performClick();
        waitFor(() -> a.favoriteList.getCount() == 0);
        assertEquals(0, Bibimbap.getInstance().getServiceHub().getFavoriteManager().countFavorites(a));
    }
}
