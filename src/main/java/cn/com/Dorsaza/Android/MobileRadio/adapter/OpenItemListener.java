/*
 * Tap handler that opens a record. It builds an Intent from the record's type, content id and
 * title through IntentHelper and starts it from the host context. Nothing happens when the record
 * or the intent is null.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.app.Activity;
import android.content.Intent;

import cn.com.Dorsaza.Android.MobileRadio.action.ItemClickListener;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadBase;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;

class OpenItemListener implements ItemClickListener {

	final BaseCursorAdapter adapter;

	OpenItemListener(final BaseCursorAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(final int position) {
		final DownloadBase item = adapter.getItemAt(position);
		if (item != null) {
			final Intent intent = IntentHelper.createIntent((Activity) adapter.hostContext, item.getType(), item.getContentId(), item.getTitle());
			if (intent != null) {
				adapter.hostContext.startActivity(intent);
			}
		}
	}
}
