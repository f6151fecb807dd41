/*
 * Wraps MyDatabase to read one name/code table: createDatabase copies the asset into place, open
 * takes a readable handle, get_all queries it and close releases it. open must run before get_all,
 * because database stays null until then.
 */
package cluster.crimefourclub.trueidcallername.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cluster.crimefourclub.trueidcallername.Class.MyDatabase;

import java.io.IOException;

/**
 * Reads the STD codes (table std) of the bundled database that MyDatabase copies from the assets.
 */
public class StdDbAdapter {
    private final MyDatabase myDatabase;
    private final String table;
    private SQLiteDatabase database;

    public StdDbAdapter(Context context) {
        this(context, "std");
    }

    StdDbAdapter(Context context, String table) {
        this.myDatabase = new MyDatabase(context);
        this.table = table;
    }

    public void createDatabase() {
        try {
            myDatabase.createDataBase();
        } catch (IOException e) {
            // The checked IOException becomes an unchecked Error, so callers need no try block.
            throw new Error("UnableToCreateDatabase");
        }
    }

    public void open() {
        database = myDatabase.getReadableDatabase();
    }

    public void close() {
        // Closing through the helper also closes the handle that open took from it.
        myDatabase.close();
    }

    /**
     * Every row as (name, code), by name.
     */
    public Cursor get_all() {
        return database.query(table, new String[]{"name", "code"}, null, null, null, null, "name");
    }
}
