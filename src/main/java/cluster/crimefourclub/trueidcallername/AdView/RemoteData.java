/*
 * Gives read access to remote settings with fallbacks: the constructor loads the stored object
 * under the DATAOBJECT key into a static field, and each getter returns the matching static value
 * of SharedPrefernceUtility only if that object exists, otherwise an empty list, 0, true or an
 * empty string.
 */
package cluster.crimefourclub.trueidcallername.AdView;

import android.content.Context;

import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;

import java.util.ArrayList;
import java.util.List;

public class RemoteData {


    Context context;
    /**
     * Static, so the most recently constructed RemoteData decides the fallback for all instances.
     */
    static SharedPrefernceUtility appItemTracker;

    public RemoteData(Context context) {
        this.context = context;

        appItemTracker = new TinyDB(context).getObject(SharedPrefernceUtility.DATAOBJECT, SharedPrefernceUtility.class);


    }

    public List<AppListItem> getPromoApps1() {
        if (appItemTracker != null) {
            // Returns the shared static list itself, so changes made by the caller are seen
            // everywhere.
            return SharedPrefernceUtility.getAppListItems1();

        } else {
            return new ArrayList<>();

        }
    }

    public List<AppListItem> getPromoApps2() {
        if (appItemTracker != null) {
            return SharedPrefernceUtility.getAppListItems2();

        } else {
            return new ArrayList<>();

        }
    }

    public int getRemoteVersion() {
        if (appItemTracker != null) {
            return SharedPrefernceUtility.getApp_version();
        }
        return 0;
    }

    /**
     * Only an explicit FALSE gives false.
     */
    public boolean getRemoteAppStatus() {
        if (appItemTracker != null) {
            // Not yet set in this process (a stored object from an earlier run): the fallback.
            return !Boolean.FALSE.equals(SharedPrefernceUtility.getApp_status());
        }
        return true;
    }

    public String getRemoteOtherUrl() {
        if (appItemTracker != null) {
            return SharedPrefernceUtility.getOther_url();
        }
        return "";
    }


}
