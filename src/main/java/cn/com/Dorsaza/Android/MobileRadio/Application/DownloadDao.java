/*
 * Reads and writes download tasks through the download content provider. Per-user queries, counts,
 * inserts and deletes come from the row helpers inherited from TableDao. New tasks start waiting,
 * and getCurrentTask picks the oldest waiting or running row. Each state change made here also
 * writes a matching status text from DownloadTask.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import cn.com.Dorsaza.Android.MobileRadio.ContentProvider.DownloadContentProvider;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;

/**
 * @description 下载任务：每个用户按内容和类别各一条；状态 0 等待、1 下载中、2 暂停、3 完成、4 网络错误、5 存储错误
 */
public class DownloadDao extends TableDao {
	// DownloadTask.fromCursor 的列顺序：id, 内容ID, 标题, 类型, 文件名（取自下载地址）, 进度, 状态, 地址；其后是状态说明
	private static final String[] TASK_COLUMNS = { "_id", "ContentID", "Title", "Type", "Source",
			"Progress", "State", "Source", "Information" };

	public DownloadDao(ServiceHub hub) {
		super(hub);
	}

	@Override
	protected Uri getUri() {
		return DownloadContentProvider.contentUri;
	}

	public Cursor query(Activity activity) {
		return queryUser(activity, TASK_COLUMNS);
	}

	public long countDownloads(Activity activity) {
		return count(activity);
	}

	/**
	 * 把等待和下载中的任务都标为暂停
	 */
	public void pauseAll() {
		ContentValues values = new ContentValues();
		values.put("State", 2);
		values.put("Information", DownloadTask.STATE_PAUSE);
		// The selection names only the states, so every waiting or running row is paused
		// regardless of user.
		getResolver().update(getUri(), values, "State = 0 OR State = 1", null);
	}

	/**
	 * 加入下载队列，状态为等待
	 */
	public void add(VideoItem item, int category) {
		ContentValues values = new ContentValues();
		values.put("Source", item.getSource());
		values.put("Progress", 0);
		values.put("State", 0);
		values.put("Information", DownloadTask.STATE_WAIT);
		// insertRow receives the content id, title and category; the values carry the remaining
		// columns.
		insertRow(item.getVideoId(), item.getTitle(), category, values);
	}

	/**
	 * 任务行的 _id，未加入时为 -1
	 */
	public long findId(Activity activity, int category, int contentId) {
		return findRow(activity, category, contentId);
	}

	public DownloadTask findDownload(int id) {
		return readTask("_id = ?", new String[] { String.valueOf(id) });
	}

	/**
	 * 下一个要下载的任务（等待或下载中，最早加入的），没有时为 null
	 */
	public DownloadTask getCurrentTask() {
		return readTask("State = 0 OR State = 1", null);
	}

	private DownloadTask readTask(String selection, String[] args) {
		DownloadTask task = null;
		// Sorting by _id ascending makes the first row the earliest added; only that row is turned
		// into a task.
		Cursor cursor = getResolver().query(getUri(), TASK_COLUMNS, selection, args, "_id ASC");
		if (cursor.moveToFirst()) {
			task = DownloadTask.fromCursor(cursor);
		}
		// The task is fully built before the cursor is closed, so the returned object does not
		// depend on it.
		cursor.close();
		return task;
	}

	public boolean removeDownload(long id) {
		return deleteRow(id);
	}

	/**
	 * 更新进度、状态和状态说明；为 null 的不变
	 */
	public void updateDownloadState(int taskId, Integer progress, Integer state, String information) {
		ContentValues values = new ContentValues();
		if (progress != null) {
			values.put("Progress", progress);
		}
		if (state != null) {
			values.put("State", state);
		}
		if (information != null) {
			values.put("Information", information);
		}
		// Passing (7, 50, null, null) updates only Progress of row 7 to 50. With all three null,
		// no update is issued.
		if (values.size() > 0) {
			getResolver().update(getUri(), values, "_id = ?", new String[] { String.valueOf(taskId) });
		}
	}
}
