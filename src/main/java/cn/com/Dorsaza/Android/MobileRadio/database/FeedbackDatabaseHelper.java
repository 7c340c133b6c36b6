package cn.com.Dorsaza.Android.MobileRadio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.Dorsaza.Android.MobileRadio.database.base.TableDatabaseHelper;

/**
 * Helper for the FeedbackR2 table: the feedback id on the server, its text, the time it was sent
 * and the user who sent it.
 */
public class FeedbackDatabaseHelper extends TableDatabaseHelper {

    public FeedbackDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    protected String tableName(){
        // This must stay equal to the table name written into the CREATE TABLE statement in
        // onCreate.
        return "FeedbackR2";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite picks a column's affinity from substrings of its type name, so INTEGR still gets
        // integer affinity and NVARCHAR gets text affinity.
        String sql= "CREATE TABLE IF NOT EXISTS "+"FeedbackR2"+" ("+"_id"+" INTEGER PRIMARY KEY,"+
                "ContentID"+" INTEGR,"+"Title"+" NVARCHAR,"+ "SendTime"+
                " NVARCHAR,"+ "UserID"+
                " INTEGR )";
        db.execSQL(sql);
    }
}
