/*
 * Content provider over the FeedbackR2 table, opened in onCreate by FeedbackDatabaseHelper and
 * shared through a static field with the TableContentProvider base class. Its insert keeps one row
 * per ContentID, whatever the type or user, by deleting any existing match before the base insert.
 */
package cn.com.Dorsaza.Android.MobileRadio.ContentProvider;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cn.com.Dorsaza.Android.MobileRadio.ContentProvider.base.TableContentProvider;
import cn.com.Dorsaza.Android.MobileRadio.database.FeedbackDatabaseHelper;

public class FeedbackContentProvider extends TableContentProvider {
	
	public static final Uri contentUri = Uri.parse("content://cn.com.dorsaza.mobileradior2.FeedbackContentProvider/");
	
	public static final Integer databaseVersion = 1;
	private static SQLiteDatabase database;

	@Override
	protected SQLiteDatabase getDatabase() {
		return database;
	}

	@Override
	protected String getTableName() {
		return "FeedbackR2";
	}

	@Override
	protected Uri getContentUri() {
		return contentUri;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		// ContentID is required; a missing key gives null, and unboxing it throws before anything
		// is deleted.
		int nContentID = initialValues.getAsInteger("ContentID");
		final String whereClause = "_id" + " IN (SELECT " + "_id" + " FROM " + "FeedbackR2" + " WHERE " + 
        															"ContentID" + " = " + String.valueOf(nContentID) + ")";
		// For example, inserting ContentID 7 twice leaves a single row, the one from the second
		// insert.
		database.delete("FeedbackR2", whereClause, null);
		return super.insert(uri, initialValues);
	}

	@Override
	public boolean onCreate() {
		FeedbackDatabaseHelper feedbackDatabaseHelper = new FeedbackDatabaseHelper(getContext(), "FeedbackR2", null, databaseVersion);
        database = feedbackDatabaseHelper.getWritableDatabase();
		return database != null;
	}
}
