/*
 * Cursor adapter for stored messages. Counting and deleting go through the application's message
 * store, and the count label comes from a string resource. The host context must be an Activity
 * for the count call.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class MessageCursorAdapter extends BaseCursorAdapter {

	public MessageCursorAdapter(final Context context, final Cursor c) {
		super(context, c);
	}

	@Override
	protected long countItems() {
		return Bibimbap.getInstance().getServiceHub().getMessageStore().countMessages((Activity) getHostContext());
	}

	@Override
	protected String getCountLabel() {
		return getHostContext().getString(R.string.list_item_message_count);
	}

	@Override
	protected boolean removeItem(final int id) {
		return Bibimbap.getInstance().getServiceHub().getMessageStore().deleteMessage(id);
	}

}
