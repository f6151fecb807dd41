/*
 * Loads the smaller native ad layout into a container through AdmobNative300 or
 * FacebookNative.Native300, depending on the current ad type. The two entry points differ only on
 * the Admob side: loadNative1 also passes a caller-given view to loadNativeAd1. Each call builds a
 * fresh RemoteDatas, and each failure listener calls back into the same entry point, so retries
 * re-read the type.
 */
package cluster.crimefourclub.trueidcallername.AdView.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cluster.crimefourclub.trueidcallername.AdView.ads.admob.AdmobNative300;
import cluster.crimefourclub.trueidcallername.AdView.ads.facebook.FacebookNative;
import cluster.crimefourclub.trueidcallername.AdView.ads.interfaces.NativeListener;
import cluster.crimefourclub.trueidcallername.AdView.remote.config.RemoteDatas;
import cluster.crimefourclub.trueidcallername.AdView.remote.db.AdType;

public class NativeUtil {
    /**
     * Returns at once; the ad is placed later by the network code, and no result reaches the
     * caller.
     */
    public static void loadNative(Context context, RelativeLayout adContainer) {
        RemoteDatas remoteData = new RemoteDatas(context);
        AdType currentAd = remoteData.getCurrentAd();

        if (currentAd == AdType.ADMOB) {
            // The true argument is passed unchanged, as in the fallback branch.
            AdmobNative300.loadNativeAd(context, remoteData.getAdmobNativeAd(), adContainer, true, new NativeListener() {
                @Override
                public void onAdFailed() {
                    // Repeats the whole choice and keeps doing so for as long as failures are
                    // reported.
                    NativeUtil.loadNative(context, adContainer);
                }
            });
        } else if (currentAd == AdType.FACEBOOK) {
            // Same Facebook call as in loadNative1; only the entry point used for the retry
            // differs.
            FacebookNative.Native300(context, remoteData.getFacebookNativeAd(), adContainer, new NativeListener() {
                @Override
                public void onAdFailed() {
                    NativeUtil.loadNative(context, adContainer);
                }
            });
        } else if (currentAd == AdType.UNITY) {
            // Unity ads are not shown here
        } else {
            // Any other type, including null, falls back to Admob with the same retry.
            AdmobNative300.loadNativeAd(context, remoteData.getAdmobNativeAd(), adContainer, true, new NativeListener() {
                @Override
                public void onAdFailed() {
                    NativeUtil.loadNative(context, adContainer);
                }
            });
        }
    }

    /**
     * Same branching as loadNative, except that Admob loads go through loadNativeAd1 with
     * admobView, which the Facebook path ignores.
     */
    public static void loadNative1(Context context, RelativeLayout adContainer, View admobView) {
        RemoteDatas remoteData = new RemoteDatas(context);
        AdType currentAd = remoteData.getCurrentAd();

        if (currentAd == AdType.ADMOB) {
            AdmobNative300.loadNativeAd1(context, remoteData.getAdmobNativeAd(), adContainer, admobView, true, new NativeListener() {
                @Override
                public void onAdFailed() {
                    // The retry goes through loadNative1 again, keeping admobView.
                    NativeUtil.loadNative1(context, adContainer, admobView);
                }
            });
        } else if (currentAd == AdType.FACEBOOK) {
            FacebookNative.Native300(context, remoteData.getFacebookNativeAd(), adContainer, new NativeListener() {
                @Override
                public void onAdFailed() {
                    // The Facebook failure path retries through loadNative1 as well, re-reading the
                    // ad type.
                    NativeUtil.loadNative1(context, adContainer, admobView);
                }
            });
        } else if (currentAd == AdType.UNITY) {
            // Unity ads are not shown here
        } else {
            // Falls back to Admob for any other type, including null, passing admobView and
            // retrying through loadNative1.
            AdmobNative300.loadNativeAd1(context, remoteData.getAdmobNativeAd(), adContainer, admobView, true, new NativeListener() {
                @Override
                public void onAdFailed() {
                    NativeUtil.loadNative1(context, adContainer, admobView);
                }
            });
        }
    }
}
