/*
 * Content provider over the FavoriteR2 table that keeps one favorite per content, type and user.
 * FavoriteDatabaseHelper opens the writable database in onCreate. The base TableContentProvider
 * works on that database through getDatabase, getTableName and getContentUri, while insert here
 * deletes the matching row before delegating.
 */
package cn.com.Dorsaza.Android.MobileRadio.ContentProvider;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.ContentProvider.base.TableContentProvider;
import cn.com.Dorsaza.Android.MobileRadio.database.FavoriteDatabaseHelper;

public class FavoriteContentProvider extends TableContentProvider {
	
	public static final Uri contentUri = Uri.parse("content://cn.com.dorsaza.mobileradior2.FavoriteContentProvider/");
	
	public static final Integer databaseVersion = 1;
	private static SQLiteDatabase database;

	@Override
	protected SQLiteDatabase getDatabase() {
		return database;
	}

	@Override
	protected String getTableName() {
		return "FavoriteR2";
	}

	@Override
	protected Uri getContentUri() {
		return contentUri;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		// Both values are concatenated into the SQL as integers; a missing key makes getAsInteger
		// return null, and the unboxing throws.
		int nContentID = initialValues.getAsInteger("ContentID");
		int nType = initialValues.getAsInteger("Type");
		final String whereClause = "_id" + " IN (SELECT " + "_id" + " FROM " + "FavoriteR2" + " WHERE " + 
        															"ContentID" + " = " + String.valueOf(nContentID) + " AND "
        															+ "Type" + " = " + String.valueOf(nType) 
        															+ " AND "+"UserID"+" = " + String.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getId()) + ")";
		// Rows of other users with the same ContentID and Type stay, because the current profile's
		// user id is part of the match.
		database.delete("FavoriteR2", whereClause, null);
		return super.insert(uri, initialValues);
	}

	@Override
	public boolean onCreate() {
		FavoriteDatabaseHelper favoriteDatabaseHelper = new FavoriteDatabaseHelper(getContext(), "FavoriteR2", null, databaseVersion);
        database = favoriteDatabaseHelper.getWritableDatabase();
		// Returns false to the platform when no database handle was obtained.
		return database != null;
	}
}
