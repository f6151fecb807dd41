/*
 * Uses StdDbAdapter's package-private constructor to run the same open, query and close against
 * the isd table instead of std.
 */
package cluster.crimefourclub.trueidcallername.Adapter;

import android.content.Context;

/**
 * Reads the ISD codes (table isd) of the bundled database.
 */
public class IsdDbAdapter extends StdDbAdapter {

    public IsdDbAdapter(Context context) {
        super(context, "isd");
    }
}
