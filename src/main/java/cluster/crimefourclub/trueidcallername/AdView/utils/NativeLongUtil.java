package cluster.crimefourclub.trueidcallername.AdView.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cluster.crimefourclub.trueidcallername.AdView.ads.admob.AdmobNativeBig;
import cluster.crimefourclub.trueidcallername.AdView.ads.facebook.FacebookNative;
import cluster.crimefourclub.trueidcallername.AdView.ads.interfaces.NativeListener;
import cluster.crimefourclub.trueidcallername.AdView.remote.config.RemoteDatas;
import cluster.crimefourclub.trueidcallername.AdView.remote.db.AdType;

/**
 * Loads the larger native ad layout into a container, using AdmobNativeBig or FacebookNative's
 * custom layout as the current ad type dictates. Every call builds its own RemoteDatas, so the
 * type and unit ids are read anew. On failure the listener calls loadNative again with the same
 * arguments, which can switch networks if the type has changed.
 */
public class NativeLongUtil {
    /**
     * admobView is passed only to the Admob path, since the Facebook call takes no such view.
     */
    public static void loadNative(Context context, RelativeLayout adContainer, View admobView) {
        RemoteDatas remoteData = new RemoteDatas(context);
        AdType currentAd = remoteData.getCurrentAd();

        if (currentAd == AdType.ADMOB) {
            // The true argument is passed unchanged to AdmobNativeBig, just as in the fallback
            // branch.
            AdmobNativeBig.loadNativeAd(context, remoteData.getAdmobNativeAd(), adContainer, admobView, true, new NativeListener() {
                @Override
                public void onAdFailed() {
                    // Retries for as long as failures are reported, re-reading the type each time.
                    NativeLongUtil.loadNative(context, adContainer, admobView);
                }
            });
        } else if (currentAd == AdType.FACEBOOK) {
            // Uses the custom Facebook layout, unlike NativeUtil's Native300.
            FacebookNative.NativeCustom(context, remoteData.getFacebookNativeAd(), adContainer, new NativeListener() {
                @Override
                public void onAdFailed() {
                    NativeLongUtil.loadNative(context, adContainer, admobView);
                }
            });
        } else if (currentAd == AdType.UNITY) {
            // Unity ads are not shown here
        } else {
            // Any other type, including null, falls back to the Admob path with the same arguments
            // and retry.
            AdmobNativeBig.loadNativeAd(context, remoteData.getAdmobNativeAd(), adContainer, admobView, true, new NativeListener() {
                @Override
                public void onAdFailed() {
                    NativeLongUtil.loadNative(context, adContainer, admobView);
                }
            });
        }
    }
}
