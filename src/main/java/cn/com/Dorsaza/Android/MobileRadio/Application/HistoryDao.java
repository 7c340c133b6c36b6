/*
 * Keeps the current user's browsing history in the history provider through TableDao. Each opened
 * program is inserted with its category, and rows are counted, listed newest first or deleted by
 * _id.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import cn.com.Dorsaza.Android.MobileRadio.ContentProvider.HistoryContentProvider;
import cn.com.Dorsaza.Android.MobileRadio.model.MediaItem;

/**
 * @description 浏览历史：打开节目时记下，提供者只保留最近 20 条
 */
public class HistoryDao extends TableDao {

	public HistoryDao(ServiceHub hub) {
		super(hub);
	}

	@Override
	protected Uri getUri() {
		return HistoryContentProvider.contentUri;
	}

	/**
	 * 列：_id, ContentID, Title, Type
	 */
	public Cursor query(Activity activity) {
		return queryUser(activity, new String[] { "_id", "ContentID", "Title", "Type" });
	}

	public long countHistory(Activity activity) {
		return count(activity);
	}

	public boolean delete(int id) {
		return deleteRow(id);
	}

	/**
	 * 记下打开的节目（同一节目只留最新的一条）
	 */
	public void sync(MediaItem program, int category) {
		// Same insert as a favourite: program id as ContentID and category as Type, tagged with
		// the current user.
		insertRow(program.getId(), program.getTitle(), category, new ContentValues());
	}
}
