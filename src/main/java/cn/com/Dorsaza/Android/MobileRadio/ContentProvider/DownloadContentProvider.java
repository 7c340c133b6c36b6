/*
 * Content provider over the DownloadR2 table in which each insert replaces earlier rows. onCreate
 * opens the table's database through DownloadDatabaseHelper and keeps it in a static field, which
 * TableContentProvider reaches through getDatabase. insert first removes any row with the same
 * ContentID, Type and current user id, then lets the base class add the new row.
 */
package cn.com.Dorsaza.Android.MobileRadio.ContentProvider;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.ContentProvider.base.TableContentProvider;
import cn.com.Dorsaza.Android.MobileRadio.database.DownloadDatabaseHelper;

public class DownloadContentProvider extends TableContentProvider {
	
	public static final Uri contentUri = Uri.parse("content://cn.com.dorsaza.mobileradior2.DownloadContentProvider/");
	
	public static final Integer databaseVersion = 3;
	/**
	 * Static, so every instance of this provider shares the handle set by the latest onCreate.
	 */
	private static SQLiteDatabase database;

	@Override
	protected SQLiteDatabase getDatabase() {
		return database;
	}

	@Override
	protected String getTableName() {
		return "DownloadR2";
	}

	@Override
	protected Uri getContentUri() {
		return contentUri;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		// ContentID and Type must be present: getAsInteger yields null for a missing key, and
		// unboxing that null throws before anything is deleted.
		int nContentID = initialValues.getAsInteger("ContentID");
		int nType = initialValues.getAsInteger("Type");
		final String whereClause = "_id" + " IN (SELECT " + "_id" + " FROM " + "DownloadR2" + " WHERE " + 
        															"ContentID" + " = " + String.valueOf(nContentID) + " AND "
        															+ "Type" + " = " + String.valueOf(nType) 
        															+ " AND "+"UserID"+" = " + String.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getId()) + ")";
		database.delete("DownloadR2", whereClause, null);
		return super.insert(uri, initialValues);
	}

	@Override
	public boolean onCreate() {
		DownloadDatabaseHelper downloadDatabaseHelper = new DownloadDatabaseHelper(getContext(), "DownloadR2", null, databaseVersion);
        database = downloadDatabaseHelper.getWritableDatabase();
		return database != null;
	}
}
