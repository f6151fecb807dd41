// Stand-in for the AdMob SDK's banner view (see MobileAds). Renders nothing of a network's: a
// filled banner is a plain labelled strip of its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing checks here that a size and unit id were set, unlike AdMob's AdView, whose loadAd
     * throws IllegalStateException without them.
     */
    public void loadAd(AdRequest request) {
        MobileAds.load(adUnitId, () -> {
            TextView label = new TextView(getContext());
            label.setText("Ad " + adUnitId);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.rgb(255, 236, 179));
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(getContext())));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
