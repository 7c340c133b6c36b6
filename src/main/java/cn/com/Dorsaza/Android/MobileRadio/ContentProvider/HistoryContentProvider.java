/*
 * Content provider over the HistoryR2 table that works as a short recent list. insert drops
 * earlier rows with the same ContentID, Type and current user. It then trims the lowest _id rows
 * so that the table holds at most 20 once the new row is added, and hands off to
 * TableContentProvider.insert on the database opened in onCreate.
 */
package cn.com.Dorsaza.Android.MobileRadio.ContentProvider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.ContentProvider.base.TableContentProvider;
import cn.com.Dorsaza.Android.MobileRadio.database.HistoryDatabaseHelper;

public class HistoryContentProvider extends TableContentProvider {
	
	public static final Uri contentUri = Uri.parse("content://cn.com.dorsaza.mobileradior2.HistoryContentProvider/");
	
	public static final Integer databaseVersion = 1;
	private static SQLiteDatabase database;

	@Override
	protected SQLiteDatabase getDatabase() {
		return database;
	}

	@Override
	protected String getTableName() {
		return "HistoryR2";
	}

	@Override
	protected Uri getContentUri() {
		return contentUri;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		int nContentID = initialValues.getAsInteger("ContentID");
		int nType = initialValues.getAsInteger("Type");
		//删除重复的
		final String whereClause = "_id" + " IN (SELECT " + "_id" + " FROM " + "HistoryR2" + " WHERE " + 
        															"ContentID" + " = " + String.valueOf(nContentID) + " AND "
        															+ "Type" + " = " + String.valueOf(nType)
        															+ " AND "+"UserID"+" = " + String.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getId()) + ")";
		database.delete("HistoryR2", whereClause, null);
		// The count covers the whole table, not just the current user's rows, and is taken after
		// the duplicate delete.
		Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + "HistoryR2", null);
		long nCount = 0;
		if (cursor.moveToNext()) {
			nCount = cursor.getLong(0);
		}
		cursor.close();
		//只保留20条记录
		if(nCount >= 20) {
			try {
				// Deletes the nCount - 19 rows with the lowest _id. For example, 25 rows loses 6,
				// leaving 19, and the insert brings it back to 20. A SQLiteException here is
				// swallowed and the insert still goes ahead.
				this.delete(uri, "_id" + " IN (SELECT " + "_id" + " FROM " + "HistoryR2" + " ORDER BY " + "_id" + " ASC " + " LIMIT 0, " + String.valueOf(nCount - 19) + ")", null);
			} catch(SQLiteException e) {
				
			}
		}
		
		return super.insert(uri, initialValues);
	}

	@Override
	public boolean onCreate() {
		HistoryDatabaseHelper historyDatabaseHelper = new HistoryDatabaseHelper(getContext(), "HistoryR2", null, databaseVersion);
        database = historyDatabaseHelper.getWritableDatabase();
		return database != null;
	}
}
