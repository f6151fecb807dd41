package cluster.crimefourclub.trueidcallername.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cluster.crimefourclub.trueidcallername.Class.MyDatabase1;

import java.io.IOException;

/**
 * Reads the STD codes (table std) of the bundled database that MyDatabase1 copies from the assets.
 */
public class DBAdapters1 {
    private final MyDatabase1 myDatabase;
    private final String table;
    private SQLiteDatabase database;

    public DBAdapters1(Context context) {
        this(context, "std");
    }

    DBAdapters1(Context context, String table) {
        this.myDatabase = new MyDatabase1(context);
        this.table = table;
    }

    public void createDatabase() {
        try {
            myDatabase.createDataBase();
        } catch (IOException e) {
            throw new Error("UnableToCreateDatabase");
        }
    }

    public void open() {
        database = myDatabase.getReadableDatabase();
    }

    public void close() {
        myDatabase.close();
    }

    /**
     * Every row as (name, code), by name.
     */
    public Cursor get_all() {
        return database.query(table, new String[]{"name", "code"}, null, null, null, null, "name");
    }
}
