/*
 * Puts a banner ad into a given container, with the network chosen from the ad type RemoteDatas
 * reports. Each call builds a fresh RemoteDatas, so the type and unit id are read anew every time.
 * When a load fails, the listener calls loadBanner again, so a retry can land on a different
 * network if the type has changed.
 */
package cluster.crimefourclub.trueidcallername.AdView.utils;

import android.content.Context;
import android.widget.RelativeLayout;

import cluster.crimefourclub.trueidcallername.AdView.ads.admob.AdmobBanner;
import cluster.crimefourclub.trueidcallername.AdView.ads.facebook.FacebookBanner;
import cluster.crimefourclub.trueidcallername.AdView.ads.interfaces.BannerListener;
import cluster.crimefourclub.trueidcallername.AdView.remote.config.RemoteDatas;
import cluster.crimefourclub.trueidcallername.AdView.remote.db.AdType;

public class BannerUtil {
    /**
     * Returns at once; the banner arrives later through AdmobBanner or FacebookBanner.
     */
    public static void loadBanner(Context context, RelativeLayout adContainer) {
        RemoteDatas remoteData = new RemoteDatas(context);
        AdType currentAd = remoteData.getCurrentAd();

        if (currentAd == AdType.ADMOB) {
            AdmobBanner.show(context, remoteData.getAdmobBannerAd(), adContainer, new BannerListener() {
                @Override
                public void onAdFailed() {
                    // The retry runs the whole choice again, and keeps doing so for as long as
                    // failures are reported.
                    BannerUtil.loadBanner(context, adContainer);
                }
            });
        } else if (currentAd == AdType.FACEBOOK) {
            FacebookBanner.show(context, remoteData.getFacebookBannerAd(), adContainer, new BannerListener() {
                @Override
                public void onAdFailed() {
                    BannerUtil.loadBanner(context, adContainer);
                }
            });
        } else if (currentAd == AdType.UNITY) {
            // Unity ads are not shown here
        } else {
            // Any other value, including null, falls back to Admob with the same retry-on-failure
            // path.
            AdmobBanner.show(context, remoteData.getAdmobBannerAd(), adContainer, new BannerListener() {
                @Override
                public void onAdFailed() {
                    BannerUtil.loadBanner(context, adContainer);
                }
            });
        }
    }
}
