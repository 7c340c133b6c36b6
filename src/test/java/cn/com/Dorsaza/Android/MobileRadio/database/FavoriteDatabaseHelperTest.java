/*
 * Writes one favourite row through FavoriteDatabaseHelper into the FavoriteR2 table of
 * favorite.db, closes the helper, and reads the row back through a second helper opened on the
 * same file and version. This shows the row outlives the first connection.
 */
package cn.com.Dorsaza.Android.MobileRadio.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDatabaseHelperTest {

    @Test
    public void favouritesSurviveReopeningTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        FavoriteDatabaseHelper helper = new FavoriteDatabaseHelper(app, "favorite.db", null, 1);
        ContentValues values = new ContentValues();
        values.put("ContentID", 42);
        values.put("Title", "Morning");
        values.put("Type", 3);
        values.put("UserID", 7);
        helper.getWritableDatabase().insert("FavoriteR2", null, values);
        // Closing the first helper makes the second helper open the file afresh instead of reusing
        // the writer's connection.
        helper.close();

        SQLiteDatabase db = new FavoriteDatabaseHelper(app, "favorite.db", null, 1).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT Title FROM FavoriteR2 WHERE UserID = ?", new String[] {"7"});
        // Exactly one row must match user 7: the one inserted above.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Morning", cursor.getString(0));
        cursor.close();
    }
}
