package cn.com.Dorsaza.Android.MobileRadio.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import dataservice.DataServer;

/** Push by polling: MessageService rounds against the stand-in store and notify only news newer than the last poll. */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    @Test
    public void aPollStoresNewMessagesAndNotifies() {
        // The service polls the local data server on its default port.
        DataServer.start(DataServer.DEFAULT_PORT);
        MessageService service = Robolectric.buildService(MessageService.class).get();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ShadowNotificationManager notifications = org.robolectric.Shadows.shadowOf(
                (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE));
        // The first round only fetches the high-water marks: nothing is old news yet.
        service.syncMessages();
        assertEquals(0, count(activity));
        assertEquals(0, notifications.size());
        int newest = Bibimbap.getInstance().getPreferences().getValidId();
        // The first round stored the newest server id as the mark for later polls.
        assertTrue(newest > 0);

        // The newest news item came after the last poll: it is stored and notified.
        Bibimbap.getInstance().getPreferences().setValidId(newest - 1);
        service.syncMessages();
        assertEquals(1, count(activity));
        assertEquals(1, notifications.size());
        assertTrue(String.valueOf(notifications.getAllNotifications().get(0).tickerText).contains("Spring concert tonight"));
        // After the round, the mark has moved up to the newest id.
        assertEquals(newest, Bibimbap.getInstance().getPreferences().getValidId());

        // A third round with nothing newer stores and notifies nothing more.
        service.syncMessages();
        assertEquals(1, count(activity));
    }

    private static int count(Activity activity) {
        Cursor messages = Bibimbap.getInstance().getServiceHub().getMessageService().query(activity);
        int stored = messages.getCount();
        messages.close();
        return stored;
    }
}
