/*
 * Keeps the current user's favourite programs in the favourites provider through TableDao, which
 * limits queries and inserts to the logged-in user. Rows are looked up by category and program id
 * and removed by their own _id.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import cn.com.Dorsaza.Android.MobileRadio.ContentProvider.FavoriteContentProvider;
import cn.com.Dorsaza.Android.MobileRadio.model.MediaItem;

/**
 * @description 收藏：每个用户按内容和类别各保存一条
 */
public class FavoriteDao extends TableDao {

	public FavoriteDao(ServiceHub hub) {
		super(hub);
	}

	@Override
	protected Uri getUri() {
		return FavoriteContentProvider.contentUri;
	}

	/**
	 * 列：_id, ContentID, Title, Type
	 */
	public Cursor query(Activity activity) {
		return queryUser(activity, new String[] { "_id", "ContentID", "Title", "Type" });
	}

	public long countFavorites(Activity activity) {
		return count(activity);
	}

	public void addFavorite(MediaItem program, int category) {
		insertRow(program.getId(), program.getTitle(), category, new ContentValues());
	}

	public boolean removeFavorite(long id) {
		// Takes the row _id from query or findFavoriteId, not the program id, and returns true
		// only if a row was deleted.
		return deleteRow(id);
	}

	/**
	 * 收藏行的 _id，未收藏时为 -1
	 */
	public long findFavoriteId(Activity activity, int category, int programId) {
		return findRow(activity, category, programId);
	}
}
