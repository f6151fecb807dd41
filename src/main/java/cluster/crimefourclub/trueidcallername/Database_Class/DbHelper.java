/*
 * Opens a local database named code_history with one table and appends one timestamped row for
 * each addStdCodeDetail call. The table is created in onCreate, which runs only when the file is
 * first created; onUpgrade is empty, so raising the version leaves the existing table unchanged.
 */
package cluster.crimefourclub.trueidcallername.Database_Class;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database of the code lookups the user has made.
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String TABLE_STD_CODE = "std_code_detail";

    public DbHelper(Context context) {
        super(context, "code_history", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising in insertion order and never reuses them; time holds
        // epoch milliseconds.
        db.execSQL("CREATE TABLE " + TABLE_STD_CODE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, code TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores one lookup: the name and the code that was shown for it.
     */
    public void addStdCodeDetail(String name, String code) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("code", code);
        values.put("time", System.currentTimeMillis());
        // Opens or reuses the helper's writable connection. Nothing checks for duplicates, so
        // repeating a lookup adds another row.
        getWritableDatabase().insert(TABLE_STD_CODE, null, values);
    }
}
