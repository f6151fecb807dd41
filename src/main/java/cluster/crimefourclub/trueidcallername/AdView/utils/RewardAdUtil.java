/*
 * Shows a rewarded ad from the network RemoteDatas currently names and reports whether a reward
 * was earned. The constructor builds Admob and Facebook reward objects up front, each with its
 * unit id. A show call reads the type anew, uses the matching object, and after a close replaces
 * it with a new one for the next call.
 */
package cluster.crimefourclub.trueidcallername.AdView.utils;

import android.app.Activity;

import cluster.crimefourclub.trueidcallername.AdView.ads.admob.AdmobReward;
import cluster.crimefourclub.trueidcallername.AdView.ads.facebook.FacebookReward;
import cluster.crimefourclub.trueidcallername.AdView.ads.interfaces.RewardListener;
import cluster.crimefourclub.trueidcallername.AdView.remote.config.RemoteDatas;
import cluster.crimefourclub.trueidcallername.AdView.remote.db.AdType;

public class RewardAdUtil {
    /**
     * Held as an Activity because AdmobReward and FacebookReward are built from it here and again
     * after each close.
     */
    private Activity context;
    private RemoteDatas remoteData;
    private AdmobReward admobReward;
    private FacebookReward facebookReward;

    /**
     * Builds both networks' reward objects at once, whatever the current type.
     */
    public RewardAdUtil(Activity context) {
        this.context = context;
        remoteData = new RemoteDatas(context);

        admobReward = new AdmobReward(context, remoteData.getAdmobRewardAd());
        facebookReward = new FacebookReward(context, remoteData.getFacebookRewardAd());
    }

    /**
     * A null callback is allowed; each notice is skipped when it is null.
     */
    public void showReward(Callback callback) {
        AdType currentAd = remoteData.getCurrentAd();

        if (currentAd == AdType.ADMOB) {
            admobReward.show(new RewardListener() {
                @Override
                public void onAdClosed(boolean isReward) {
                    if (callback != null) {
                        callback.OnClose(isReward);
                    }
                    // Rebuilt only after a close; a failure keeps the old object for the next
                    // call.
                    admobReward = new AdmobReward(context, remoteData.getAdmobRewardAd());
                }

                @Override
                public void onAdFailed() {
                    if (callback != null) {
                        callback.OnFailed();
                    }
                }
            });
        } else if (currentAd == AdType.FACEBOOK) {
            facebookReward.show(new RewardListener() {
                @Override
                public void onAdClosed(boolean isReward) {
                    if (callback != null) {
                        callback.OnClose(isReward);
                    }
                    // Same rebuild after close as the Admob path; a failure leaves the current
                    // object in place.
                    facebookReward = new FacebookReward(context, remoteData.getFacebookRewardAd());
                }

                @Override
                public void onAdFailed() {
                    if (callback != null) {
                        callback.OnFailed();
                    }
                }
            });
        } else if (currentAd == AdType.UNITY) {
            // Unity ads are not shown here
        } else {
            // Unity above calls neither callback method, so its caller gets no answer; any other
            // value, including null, falls back to Admob.
            admobReward.show(new RewardListener() {
                @Override
                public void onAdClosed(boolean isReward) {
                    if (callback != null) {
                        callback.OnClose(isReward);
                    }
                    admobReward = new AdmobReward(context, remoteData.getAdmobRewardAd());
                }

                @Override
                public void onAdFailed() {
                    if (callback != null) {
                        callback.OnFailed();
                    }
                }
            });
        }
    }

    /**
     * isReward is passed straight through from the network listener's onAdClosed.
     */
    public interface Callback {
        public void OnClose(boolean isReward);

        void OnFailed();
    }

}
