/*
 * Gives the favorites table its name and schema: tableName returns the name, and onCreate builds
 * the table with content ID, title, type and user ID columns.
 */
package cn.com.Dorsaza.Android.MobileRadio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.Dorsaza.Android.MobileRadio.database.base.TableDatabaseHelper;

public class FavoriteDatabaseHelper extends TableDatabaseHelper {

    public FavoriteDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    protected String tableName(){
        return "FavoriteR2";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The name must match tableName; _id as INTEGER PRIMARY KEY becomes SQLite's row id and is
        // filled in when an insert leaves it out.
        String sql= "CREATE TABLE IF NOT EXISTS "+"FavoriteR2"+" ("+"_id"+" INTEGER PRIMARY KEY,"+
                "ContentID"+" INTEGR,"+"Title"+" NVARCHAR,"+ "Type"+
                " INTEGR,"+ "UserID"+
                " INTEGR )";

        db.execSQL(sql);

    }
}
