/*
 * Keeps process-wide integer values, all starting at 1 except backinter at 0, and a check for a
 * connected active network.
 */
package cluster.crimefourclub.trueidcallername.AdView;

import android.content.Context;
import android.net.ConnectivityManager;

public class Glob {
    public static  int first_openads=1;
    public static  int opne_ads=1;
    public static  int native_ids=1;
    public static  int inter_ids=1;
    public static  int banner_native_ids=1;
    public static  int backinter=0;
    public static  int ads_val_set=1;
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // False when there is no active network.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


}
