/*
 * Builds the message list: it queries the message service for a cursor, wraps it in a cursor
 * adapter with a count listener, installs that adapter, then sets the footer and title.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.database.Cursor;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.adapter.MessageCursorAdapter;

class MessageLoader implements Runnable {
    final UserInfoMessageActivity activity;

    MessageLoader(UserInfoMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Cursor cursor = Bibimbap.getInstance().getServiceHub().getMessageService().query(this.activity);
        final MessageCursorAdapter messageCursorAdapter = new MessageCursorAdapter(this.activity, cursor);
        messageCursorAdapter.setCountChangeListener(new MessageLoadCallback(this));
        this.activity.messageList.setModel(messageCursorAdapter);
        this.activity.messageList.updateFooter();
        // The title starts from the count at load time, for example 5 rows gives updateTitle(5);
        // later counts arrive through MessageCountUpdater.
        this.activity.updateTitle(messageCursorAdapter.getCount());
    }
}
