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

/** Push by polling: one round of MessageService against the stand-in stores and notifies. */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    @Test
    public void aPollStoresNewMessagesAndNotifies() {
        DataServer.start(DataServer.DEFAULT_PORT);
        MessageService service = Robolectric.buildService(MessageService.class).get();
        service.syncMessages();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Cursor messages = Bibimbap.getInstance().getServiceHub().getMessageService().query(activity);
        int stored = messages.getCount();
        messages.close();
        assertTrue(stored > 0);
        ShadowNotificationManager notifications = org.robolectric.Shadows.shadowOf(
                (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE));
        assertEquals(1, notifications.size());

        service.syncMessages();
        messages = Bibimbap.getInstance().getServiceHub().getMessageService().query(activity);
        assertEquals(stored, messages.getCount());
        messages.close();
    }
}
