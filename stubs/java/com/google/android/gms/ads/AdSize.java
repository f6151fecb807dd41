// Stand-in for the AdMob SDK's AdSize (see MobileAds).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    private final int height;

    public AdSize(int width, int height) {
        // The width is dropped in this stub, unlike AdMob's AdSize, which keeps it.
        this.height = height;
    }

    public int getHeightInPixels(android.content.Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
