// Stand-in for the AdMob SDK's native ad (see com.google.android.gms.ads.MobileAds): no network's
// creative, so its headline names the unit it was loaded from.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Ad " + adUnitId;
    }

    /**
     * A fixed text here, while AdMob returns the ad's own call to action.
     */
    public String getCallToAction() {
        return "Open";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
