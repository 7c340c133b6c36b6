/*
 * Maps each ContentProvider call straight onto one SQLite table: the incoming uri is ignored, and
 * the caller's selection, arguments and sort order pass through unchanged. After each successful
 * insert, and after every update and delete, it notifies observers of the subclass's content uri.
 * Query cursors register on that same uri, so open cursors learn of changes.
 */
package cn.com.Dorsaza.Android.MobileRadio.ContentProvider.base;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * A provider over one table of its own database: the subclass names the database, the table and
 * the content uri; rows are queried, inserted, updated and deleted with the caller's selection.
 */
public abstract class TableContentProvider extends ContentProvider {

	protected abstract SQLiteDatabase getDatabase();

	protected abstract String getTableName();

	protected abstract Uri getContentUri();

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = getDatabase().query(getTableName(), projection, selection, selectionArgs, null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), getContentUri());
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// SQLiteDatabase.insert returns -1 on failure; in that case null is returned and no change
		// is announced.
		long id = getDatabase().insert(getTableName(), null, values);
		if (id < 0) {
			return null;
		}
		getContext().getContentResolver().notifyChange(getContentUri(), null);
		return ContentUris.withAppendedId(getContentUri(), id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = getDatabase().update(getTableName(), values, selection, selectionArgs);
		// Observers are notified even when no row matched.
		getContext().getContentResolver().notifyChange(getContentUri(), null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = getDatabase().delete(getTableName(), selection, selectionArgs);
		getContext().getContentResolver().notifyChange(getContentUri(), null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// Gives one directory type for every uri; for example, a table named History gives
		// "vnd.android.cursor.dir/History".
		return "vnd.android.cursor.dir/" + getTableName();
	}
}
