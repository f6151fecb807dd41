// Stand-in for the AdMob SDK's native ad loader (see MobileAds).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored in this stub; fill or failure comes only from MobileAds.load's
     * unit-id rule.
     */
    public void loadAd(AdRequest request) {
        MobileAds.load(builder.adUnitId, () -> builder.nativeListener.onNativeAdLoaded(new NativeAd(builder.adUnitId)), error -> {
            if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The context is ignored in this stub, unlike the SDK, which uses it to load ads.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
