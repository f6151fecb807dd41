/*
 * A stateless helper that looks up the system LocationManager through the given Context. It
 * reports location as available when at least one of its two main providers is on.
 */
package cluster.crimefourclub.trueidcallername.Class;

import android.content.Context;
import android.location.LocationManager;

public class Check_Gps {

    /**
     * True when the GPS or the network location provider is switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
