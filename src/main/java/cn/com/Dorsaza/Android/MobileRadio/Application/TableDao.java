/*
 * Shared base for the per-table stores: each subclass names its provider uri. Queries, counts and
 * lookups here always add the current user's id to the selection. Reads go through the calling
 * Activity's resolver, and inserts and deletes through the application's.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * @description 本地存储的公共操作：通过内容提供者按当前用户（UserID）查询、计数、插入和删除行
 */
abstract class TableDao {
	ServiceHub hub;

	TableDao(ServiceHub hub) {
		this.hub = hub;
	}

	protected abstract Uri getUri();

	protected ContentResolver getResolver() {
		return hub.app.getContentResolver();
	}

	/**
	 * 当前登录用户的ID，未登录时为 0
	 */
	protected static String currentUserId() {
		return String.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getId());
	}

	/**
	 * 当前用户的行，最新的在前
	 */
	protected Cursor queryUser(Activity activity, String[] projection) {
		return activity.getContentResolver().query(getUri(), projection, "UserID = ?",
				new String[] { currentUserId() }, "_id DESC");
	}

	/**
	 * 当前用户的行数
	 */
	public long count(Activity activity) {
		// Only _id is projected since just the row count is needed, and the cursor is closed
		// before returning.
		Cursor cursor = queryUser(activity, new String[] { "_id" });
		long count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * 当前用户的一行的 _id，没有时为 -1
	 */
	protected long findRow(Activity activity, int type, int contentId) {
		long id = -1;
		Cursor cursor = activity.getContentResolver().query(getUri(), new String[] { "_id" },
				"ContentID = ? AND Type = ? AND UserID = ?",
				new String[] { String.valueOf(contentId), String.valueOf(type), currentUserId() }, null);
		if (cursor.moveToFirst()) {
			id = cursor.getLong(0);
		}
		cursor.close();
		return id;
	}

	/**
	 * 为当前用户插入一行（提供者会先删除重复的）
	 */
	protected Uri insertRow(int contentId, String title, int type, ContentValues values) {
		values.put("ContentID", contentId);
		values.put("Title", title);
		values.put("Type", type);
		values.put("UserID", Integer.valueOf(currentUserId()));
		return getResolver().insert(getUri(), values);
	}

	/**
	 * Matches by row _id alone, with no user filter, and gives true when at least one row was
	 * deleted.
	 */
	protected boolean deleteRow(long id) {
		return getResolver().delete(getUri(), "_id = ?", new String[] { String.valueOf(id) }) > 0;
	}
}
