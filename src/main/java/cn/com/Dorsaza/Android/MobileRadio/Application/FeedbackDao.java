/*
 * Records feedback the user has sent in the feedback provider, tagged with the current user, and
 * reads back that user's rows newest first.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import cn.com.Dorsaza.Android.MobileRadio.ContentProvider.FeedbackContentProvider;
import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;

/**
 * @description 用户发送过的意见反馈：服务器上的ID、内容和发送时间
 */
public class FeedbackDao extends TableDao {

	public FeedbackDao(ServiceHub hub) {
		super(hub);
	}

	@Override
	protected Uri getUri() {
		return FeedbackContentProvider.contentUri;
	}

	/**
	 * 列：_id, ContentID, Title, SendTime
	 */
	public Cursor query(Activity activity) {
		return queryUser(activity, new String[] { "_id", "ContentID", "Title", "SendTime" });
	}

	/**
	 * Builds its own values instead of using insertRow, so no Type column is written. The feedback
	 * summary goes into SendTime, and the user id is stored as an integer parsed from
	 * currentUserId.
	 */
	public void save(ActivityItem feedback) {
		ContentValues values = new ContentValues();
		values.put("ContentID", feedback.getId());
		values.put("Title", feedback.getTitle());
		values.put("SendTime", feedback.getSummary());
		values.put("UserID", Integer.valueOf(currentUserId()));
		getResolver().insert(getUri(), values);
	}
}
