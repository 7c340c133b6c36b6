/*
 * Base for helpers that each own one SQLite table named by tableName(), rebuilding it when the
 * schema version changes or when opening the database throws. The constructor opens the database
 * and then calls onCreate itself, so a subclass's onCreate runs on every construction and must
 * cope with a table that already exists.
 */
package cn.com.Dorsaza.Android.MobileRadio.database.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class TableDatabaseHelper extends SQLiteOpenHelper {

    public TableDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        SQLiteDatabase db = getWritableDatabase();
        // Runs even when the database already existed, after getWritableDatabase may have called
        // onCreate once already.
        onCreate(db);
    }

    protected abstract String tableName();

    protected void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + tableName());
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        try {
            super.onOpen(db);
        } catch (Exception e) {
            // The table is dropped and recreated, then the open is retried; a second failure
            // propagates to the caller.
            dropTable(db);
            onCreate(db);
            super.onOpen(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every row in the table instead of migrating it.
        dropTable(db);
        onCreate(db);
    }
}
