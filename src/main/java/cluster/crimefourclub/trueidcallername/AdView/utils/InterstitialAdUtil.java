/*
 * Shows an interstitial ad from whichever network RemoteDatas currently names and tells the caller
 * through Callback. Both the Admob and the Facebook ad objects are built in the constructor,
 * whatever the current type. A show call reads the type, shows the matching object, and after a
 * close swaps in a new one so the next call has a fresh ad.
 */
package cluster.crimefourclub.trueidcallername.AdView.utils;

import android.content.Context;
import android.util.Log;

import cluster.crimefourclub.trueidcallername.AdView.ads.admob.AdmobInterstitial;
import cluster.crimefourclub.trueidcallername.AdView.ads.facebook.FacebookInterstitial;
import cluster.crimefourclub.trueidcallername.AdView.ads.interfaces.InterstitialListener;
import cluster.crimefourclub.trueidcallername.AdView.remote.config.RemoteDatas;
import cluster.crimefourclub.trueidcallername.AdView.remote.db.AdType;

public class InterstitialAdUtil {
    private Context context;
    /**
     * Created once per instance and reused, so its unit ids are the ones read at construction time
     * and again whenever an ad object is rebuilt.
     */
    private RemoteDatas remoteData;
    private AdmobInterstitial admobInterstitial;
    private FacebookInterstitial facebookInterstitial;

    /**
     * Both networks' ads are set up here, so the one later chosen already exists when
     * showInterstitial runs.
     */
    public InterstitialAdUtil(Context context) {
        this.context = context;
        remoteData = new RemoteDatas(context);

        admobInterstitial = new AdmobInterstitial(context, remoteData.getAdmobInterstitialAd());
        facebookInterstitial = new FacebookInterstitial(context, remoteData.getFacebookInterstitialAd());
    }

    /**
     * The ad type is re-read on every call, and callback may be null. For UNITY OnFailed is
     * reported at once.
     */
    public void showInterstitial(Callback callback) {

        AdType currentAd = remoteData.getCurrentAd();

        // Logs the chosen type at error level under a fixed tag.
        Log.e("hfdhfdhfdhj", String.valueOf(currentAd));
        if (currentAd == AdType.ADMOB) {
            admobInterstitial.showAd(new InterstitialListener() {
                @Override
                public void onAdClosed() {
                    if (callback != null) {
                        callback.OnClose();
                    }
                    // Rebuilt only after a close; a failure keeps the old object for the next
                    // call.
                    admobInterstitial = new AdmobInterstitial(context, remoteData.getAdmobInterstitialAd());
                }

                @Override
                public void onAdFailed() {
                    if (callback != null) {
                        callback.OnFailed();
                    }
                }


            });
        } else if (currentAd == AdType.FACEBOOK) {
            facebookInterstitial.show(new InterstitialListener() {
                @Override
                public void onAdClosed() {
                    if (callback != null) {
                        callback.OnClose();
                    }
                    // Same rebuild as the Admob path; a failure keeps the current object.
                    facebookInterstitial = new FacebookInterstitial(context, remoteData.getFacebookInterstitialAd());
                }

                @Override
                public void onAdFailed() {
                    if (callback != null) {
                        callback.OnFailed();
                    }
                }
            });
        } else if (currentAd == AdType.UNITY) {
            // Unity ads are not shown here, which the caller hears as a failure
            if (callback != null) {
                callback.OnFailed();
            }
        } else {
            // Any other value, including null, reports OnClose rather than OnFailed, so the caller
            // carries on as if an ad had been shown and closed.
            if (callback != null) {
                callback.OnClose();
            }
        }
    }

    /**
     * Exactly one of these is called per show, and only if the chosen path reports back.
     */
    public interface Callback {
        public void OnClose();

        void OnFailed();
    }

}
