package cluster.crimefourclub.trueidcallername.Adapter;

import android.content.Context;

/**
 * Reads the ISD codes (table isd) of the bundled database.
 */
public class DBAdapters11 extends DBAdapters1 {

    public DBAdapters11(Context context) {
        super(context, "isd");
    }
}
