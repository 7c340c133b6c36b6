/*
 * Gives the download table its name and schema: tableName returns the name, and onCreate builds
 * the table with source, progress, state and information columns beside the shared content fields.
 */
package cn.com.Dorsaza.Android.MobileRadio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.Dorsaza.Android.MobileRadio.database.base.TableDatabaseHelper;

public class DownloadDatabaseHelper extends TableDatabaseHelper {

    public DownloadDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    protected String tableName(){
        return "DownloadR2";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The name repeats the one from tableName, so change both together; IF NOT EXISTS leaves
        // an existing table as it is.
        String sql= "CREATE TABLE IF NOT EXISTS "+"DownloadR2"+" ("+"_id"+" INTEGER PRIMARY KEY,"+
                "ContentID"+" INTEGR,"+"Title"+" NVARCHAR,"+ "Type"+" INTEGR,"+
                "UserID"+" INTEGR,"+ "Source"+" NVARCHAR,"+ "Progress"+" INTEGR,"+ "State" +" INTEGR,"+ "Information" +
                " NVARCHAR )";
        db.execSQL(sql);

    }
}
