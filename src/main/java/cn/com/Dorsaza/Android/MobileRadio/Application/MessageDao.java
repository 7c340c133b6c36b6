/*
 * Saves pushed messages for the current user in the message provider through TableDao, and lets
 * them be listed newest first, counted and deleted by row _id.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import cn.com.Dorsaza.Android.MobileRadio.ContentProvider.MessageContentProvider;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadBase;

/**
 * @description 推送消息：消息服务收到后保存，每个用户按目标和类型各一条
 */
public class MessageDao extends TableDao {

	public MessageDao(ServiceHub hub) {
		super(hub);
	}

	@Override
	protected Uri getUri() {
		return MessageContentProvider.contentUri;
	}

	/**
	 * 列：_id, ContentID, Title, Type
	 */
	public Cursor query(Activity activity) {
		return queryUser(activity, new String[] { "_id", "ContentID", "Title", "Type" });
	}

	public long countMessages(Activity activity) {
		return count(activity);
	}

	public boolean deleteMessage(int id) {
		return deleteRow(id);
	}

	/**
	 * 保存一条消息；消息的 id 是它指向的内容
	 */
	public void addItem(DownloadBase item) {
		// The item's own type becomes the Type column, whereas the favourite and history stores
		// take a category from the caller.
		insertRow(item.getId(), item.getTitle(), item.getType(), new ContentValues());
	}
}
