/*
 * Content provider over the MessageR2 table in which a new row replaces any earlier row with the
 * same ContentID, Type and current user id. The database comes from MessageDatabaseHelper in
 * onCreate and lives in a static field that the TableContentProvider base reads through
 * getDatabase.
 */
package cn.com.Dorsaza.Android.MobileRadio.ContentProvider;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.ContentProvider.base.TableContentProvider;
import cn.com.Dorsaza.Android.MobileRadio.database.MessageDatabaseHelper;

public class MessageContentProvider extends TableContentProvider {
	
	public static final Uri contentUri = Uri.parse("content://cn.com.dorsaza.mobileradior2.MessageContentProvider/");
	
	public static final Integer databaseVersion = 1;
	private static SQLiteDatabase database;

	@Override
	protected SQLiteDatabase getDatabase() {
		return database;
	}

	@Override
	protected String getTableName() {
		return "MessageR2";
	}

	@Override
	protected Uri getContentUri() {
		return contentUri;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		// Required keys: getAsInteger returns null when ContentID or Type is absent, and unboxing
		// that null throws.
		int nContentID = initialValues.getAsInteger("ContentID");
		int nType = initialValues.getAsInteger("Type");
		final String whereClause = "_id" + " IN (SELECT " + "_id" + " FROM " + "MessageR2" + " WHERE " + 
        															"ContentID" + " = " + String.valueOf(nContentID) + " AND "
        															+ "Type" + " = " + String.valueOf(nType) 
        															+ " AND "+"UserID"+" = " + String.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getId()) + ")";
		// The delete runs before the base insert, so the new row is never removed by its own
		// match.
		database.delete("MessageR2", whereClause, null);
		return super.insert(uri, initialValues);
	}

	@Override
	public boolean onCreate() {
		MessageDatabaseHelper messageDatabaseHelper = new MessageDatabaseHelper(getContext(), "MessageR2", null, databaseVersion);
        database = messageDatabaseHelper.getWritableDatabase();
		return database != null;
	}
}
