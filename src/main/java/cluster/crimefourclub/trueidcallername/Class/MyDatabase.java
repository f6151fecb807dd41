/*
 * Copies the bundled SQLite file from the assets into the app's database directory, where
 * SQLiteOpenHelper and openDataBase can open it. DB_PATH is recomputed by every constructor and
 * shared by all instances. onCreate builds no tables, so a database opened before createDataBase
 * has copied is empty. Two handles can be open, the helper's own and mDataBase, and close releases
 * both.
 */
package cluster.crimefourclub.trueidcallername.Class;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyDatabase extends SQLiteOpenHelper {


    /**
     * Static and filled in by the constructor, so it stays empty until the first instance is
     * created.
     */
    @SuppressLint("SdCardPath")
    private static String DB_PATH = "";

    /**
     * Used both as the asset name and as the file name under DB_PATH, so the asset must carry
     * exactly this name.
     */
    private static String DB_NAME = "locatordatabase";
    private SQLiteDatabase mDataBase;
    private final Context mContext;
    private static String TAG = "MyDatabaseHelper";

    public MyDatabase(Context context) {

        // With onCreate and onUpgrade both empty, the version never causes a schema change; the
        // content comes only from the copy.
        super(context, DB_NAME, null, 1);// 1 is the database version
        // getDatabasePath gives the file the helper itself opens under DB_NAME, so the copy lands
        // where getReadableDatabase looks. The trailing slash lets the file name be joined by
        // plain concatenation.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        this.mContext = context;
    }

    public void createDataBase() throws IOException {
        // checkDataBase only tests that the file exists, not that it holds the bundled tables.
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // Opening once creates an empty database file and its directory, so the copy has a
            // path to write to. Closing releases it before it is overwritten.
            this.getReadableDatabase();
            this.close();
        }
        // The bundled asset is copied over the local database on every call
        try {
            copyDataBase();
        } catch (IOException e) {
            // A copy failure is rethrown as an Error, not an IOException.
            throw new Error("ErrorCopyingDataBase");
        }
    }

    private boolean checkDataBase() {
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }

    private void copyDataBase() throws IOException {
        //Copy any database from Asset to the local database.
        InputStream mInput = mContext.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        // FileOutputStream truncates an existing file, so each copy replaces the previous one
        // instead of appending to it.
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[63];
        int mLength;
        // read returns -1 at end of stream, which ends the loop. The 63-byte buffer only sets the
        // chunk size.
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    public boolean openDataBase() throws SQLException {
        String mPath = DB_PATH + DB_NAME;
        // Opens read-write, and creates an empty file if none exists yet.
        mDataBase = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return mDataBase != null;
    }

    @Override
    public void close() {
        // The database from openDataBase is separate from the helper's own, so both are closed.
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // do nothing
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // do nothing
    }

}
