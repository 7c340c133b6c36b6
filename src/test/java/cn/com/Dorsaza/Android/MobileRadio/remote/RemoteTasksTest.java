/*
 * Runs each remote task the way the screens do: a ResultListener is attached, executeTask starts
 * the task, and the main looper is polled until the listener holds an event. The DataServer is
 * started before every test. Each task answers with its own event type, which run casts through
 * its type parameter. getIndex carries the status, as the assertions show: 0 for success, 1 when
 * the server does not answer, and 2 for a server error whose message is in getName. Changes to the
 * locale and to the server are undone in finally blocks.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.Comment;
import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;
import cn.com.Dorsaza.Android.MobileRadio.model.LoveData;
import cn.com.Dorsaza.Android.MobileRadio.model.ObjectItem;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;
import cn.com.Dorsaza.Android.MobileRadio.model.ProgramSchedule;
import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ListenableTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ListEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ModelEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TextEvent;
import dataservice.DataServer;

/** The remote tasks as the screens run them (started, result to their listener) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTasksTest {

    @Before
    public void startServer() {
        DataServer.start(DataServer.DEFAULT_PORT);
    }

    /** Starts the task with a listener and runs the main looper until the listener has the result. */
    private static <T> T run(ListenableTask task) throws InterruptedException {
        final Resettable[] result = new Resettable[1];
        task.addListener(new ResultListener() {
            @Override
            public void onEvent(Resettable event) {
                result[0] = event;
            }
        });
        // The listener is attached before the task starts, so a result cannot arrive before anyone
        // is listening.
        task.executeTask();
        long end = System.currentTimeMillis() + 20000;
        while (result[0] == null) {
            if (System.currentTimeMillis() > end) fail("no result");
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        @SuppressWarnings("unchecked")
        T event = (T) result[0];
        return event;
    }

    @Test
    public void listTasksGetTheirPageAndTotal() throws Exception {
        // Audio programmes sorted by views (3), all channels, first page.
        CollectionEvent programs = run(new ScheduleQueryTask(3, 3, 0, 0));
        assertEquals(0, programs.getIndex());
        assertFalse(programs.getItems().isEmpty());
        // The total counts every matching programme on the server, so it is never smaller than the
        // page that was returned.
        assertTrue(programs.getTotal() >= programs.getItems().size());
        AudioProgram first = (AudioProgram) programs.getItems().iterator().next();
        assertTrue(first.getId() > 0 && first.getTitle().length() > 0);

        CollectionEvent lives = run(new LiveListTask(1));
        assertEquals(0, lives.getIndex());
        // The list task with argument 1 returns no video items.
        for (Object live : lives.getItems()) assertFalse(((LiveItem) live).isVideo());

        CollectionEvent channels = run(new CategoryChannelsTask(3, 0));
        assertEquals("Music", ((TextItem) channels.getItems().iterator().next()).getText());

        // The registration options come back as two lists, and both must be non-empty.
        ListEvent choices = run(new RegistrationOptionsTask());
        assertFalse(choices.getPrimary().isEmpty());
        assertFalse(choices.getSecondary().isEmpty());
    }

    @Test
    public void ratesReadTheSameWhereTheDecimalMarkIsAComma() throws Exception {
        Locale locale = Locale.getDefault();
        // Germany writes decimals with a comma. Rates still come out above zero, so their parsing
        // does not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            CollectionEvent programs = run(new ScheduleQueryTask(3, 3, 0, 0));
            for (Object program : programs.getItems()) assertTrue(((AudioProgram) program).getRate() > 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void detailTasksGetTheirItem() throws Exception {
        TaskEvent radio = run(new RadioDetailTask(11));
        LiveItem live = (LiveItem) radio.getTask();
        assertEquals("City FM 97.5", live.getTitle());
        List<ProgramSchedule> schedules = live.getSchedules();
        // The station has five schedule entries, and the one on air now is marked as selected.
        assertEquals(5, schedules.size());
        // The episode on air now is the current one (its emcee is the list's current).
        assertNotNull(live.getCurrent());
        assertTrue(live.getCurrent().isSelected());

        AudioProgram audio = (AudioProgram) ((TaskEvent) run(new AudioDetailTask(101))).getTask();
        assertEquals("Letters of Love", audio.getTitle());
        assertEquals("First Letter", audio.getEpisodes().get(0).getTitle());
        // Episode sources point at the local server's address.
        assertTrue(audio.getEpisodes().get(0).getSource().startsWith("http://127.0.0.1:"));

        ModelEvent theme = run(new ThemeDetailTask(2));
        LoveData love = (LoveData) theme.getItem();
        assertEquals("Love Channel", love.getTitle());
        assertTrue(love.isLiveEnabled());
        // A start time of 1200 minutes is 20:00, the same live window that the love tab test uses.
        assertEquals(20 * 60, love.getStartTime());
        assertFalse(theme.getItems().isEmpty());

        Comment news = (Comment) ((TaskEvent) run(new NewsTask(501))).getTask();
        assertEquals("New radio tower opens", news.getTitle());
        assertEquals(0, ((ObjectItem) news.getItems().get(0)).getIndex());
    }

    @Test
    public void accountPostsAndServerErrors() throws Exception {
        // The nanoTime suffix gives each run a name that has not been registered yet, so the first
        // registration is not refused as a duplicate.
        String name = "h1-" + System.nanoTime();
        // The password and the security answer are passed through TextCodec.encode, and the other
        // fields go as plain text.
        String password = TextCodec.encode("secret");
        StateEvent registered = run(new RegisterUserTask(name, password, "Real Name", "Pet?",
                TextCodec.encode("cat"), "123", 1, 11));
        assertEquals(0, registered.getIndex());

        TaskEvent login = run(new LoginTask(name, password));
        assertEquals(0, login.getIndex());
        UserInfo user = (UserInfo) login.getTask();
        assertEquals(name, user.getName());
        // The password the user logged in with is kept with the user for later posts.
        assertEquals(password, user.getPassword());

        // An <error message> reaches the caller as status 2 with its message.
        TaskEvent wrong = run(new LoginTask(name, TextCodec.encode("other")));
        assertEquals(2, wrong.getIndex());
        assertEquals("Wrong user name or password.", wrong.getName());
        // Registering the same name a second time is refused with status 2 and a message.
        StateEvent taken = run(new RegisterUserTask(name, password, "", "", "", "", 0, 0));
        assertEquals(2, taken.getIndex());
        assertEquals("The user name is already taken.", taken.getName());
    }

    @Test
    public void aServerThatDoesNotAnswerGivesStatus1() throws Exception {
        // With the server stopped, both a settings fetch and a login post end with status 1. The
        // server is started again in finally for the tests that follow.
        DataServer.stop();
        try {
            TextEvent settings = run(new SettingsTask());
            assertEquals(1, settings.getIndex());
            StateEvent post = run(new LoginTask("nobody", TextCodec.encode("x")));
            assertEquals(1, post.getIndex());
        } finally {
            DataServer.start(DataServer.DEFAULT_PORT);
        }
    }
}
