/*
 * Wraps a rewarded ad. The constructor checks the stored ad settings and preloads one ad, and
 * showReward shows that ad and reports the outcome through a Callback. After each close a new ad
 * is loaded, so the same object can be used again.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Utils;

import android.app.Activity;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Admob.AdmobReward;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Listener.RewardListener;
import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;

public class RewardAdUtil {

    /**
     * Ad type read during construction. It stays null when the constructor returns early.
     */
    String type;
    private Activity context;
    private AdmobReward admobRewardTracker;
    /**
     * Kept so that showReward refuses to show when no settings were stored at construction time.
     */
    private SharedPrefernceUtility appItemTracker;

    /**
     * Preloads a rewarded ad only when ads are enabled, settings are stored, status is set and not
     * "OFF", and the type is "ADMOB". In every other case admobRewardTracker stays null.
     */
    public RewardAdUtil(Activity context) {
        this.context = context;
        appItemTracker = new TinyDB(context).getObject(SharedPrefernceUtility.DATAOBJECT, SharedPrefernceUtility.class);
        if (Glob.ads_val_set == 0) {
            return;
        }

        if (appItemTracker == null) {
            return;
        }

        if (SharedPrefernceUtility.getAd_status() == null || SharedPrefernceUtility.getAd_status().equals("OFF")) {
            return;
        }

        type = SharedPrefernceUtility.getAd_type();
        if (type.equals("ADMOB")) {
            admobRewardTracker = new AdmobReward(context, SharedPrefernceUtility.getAdmob_reward());
        }
    }

    /**
     * Unlike the constructor, this method does not check the global ads flag. If that flag was 0
     * at construction, no ad was loaded and the else branch reports OnFailed. For any type other
     * than "ADMOB", neither callback method is called. A null callback is allowed.
     */
    public void showReward(final Callback callback) {
        if (appItemTracker == null) {
            if (callback != null) callback.OnFailed();
            return;
        }

        if (SharedPrefernceUtility.getAd_status() == null || SharedPrefernceUtility.getAd_status().equals("OFF")) {
            if (callback != null) callback.OnFailed();
            return;
        }
        if (SharedPrefernceUtility.getAd_type().equals("ADMOB")) {
            if (admobRewardTracker != null) {
                admobRewardTracker.show(new RewardListener() {
                    @Override
                    public void onAdClosed(boolean shouldReward) {
                        if (callback != null) callback.OnClose(shouldReward);
                        // Replaces the shown ad with a fresh load after OnClose, so the next
                        // showReward has an ad ready. A failed show keeps the existing tracker.
                        admobRewardTracker = new AdmobReward(context, SharedPrefernceUtility.getAdmob_reward());
                    }

                    @Override
                    public void onAdFailed() {
                        if (callback != null) callback.OnFailed();
                    }
                });
            } else {
                // No preloaded ad exists, for example because the ads flag was 0 when this object
                // was constructed.
                if (callback != null) callback.OnFailed();
            }
        }
    }

    /**
     * OnClose receives the flag passed by the ad's close event. OnFailed covers every refusal and
     * every failure to show.
     */
    public interface Callback {
        void OnClose(boolean shouldReward);

        void OnFailed();
    }
}
