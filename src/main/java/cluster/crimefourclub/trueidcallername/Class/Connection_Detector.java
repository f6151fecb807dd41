/*
 * Reports whether the device currently has any network in the connected state.
 */
package cluster.crimefourclub.trueidcallername.Class;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connection_Detector {
    private Context _context;


    public Connection_Detector(Context context) {
        this._context = context;
    }


    /**
     * Returns true at the first network whose state is CONNECTED, and false when no
     * ConnectivityManager is available or none of the listed networks is connected.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }


}
