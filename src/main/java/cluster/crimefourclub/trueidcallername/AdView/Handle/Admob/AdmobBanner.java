/*
 * Puts an AdMob banner into a given container once it loads and reports a failed load to a
 * BannerListener; a successful load is not reported to the listener.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Admob;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cluster.crimefourclub.trueidcallername.AdView.Handle.Listener.BannerListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdmobBanner {

    /**
     * Loads a banner for adUnitId and puts it into banner once it has loaded; a failed load is
     * reported to the listener and leaves banner as it was.
     */
    public static void show(Context context, String adUnitId, final RelativeLayout banner, final BannerListener listener) {
        // A new AdView on every call; it enters the container only inside onAdLoaded.
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing first means a second load replaces the earlier banner and does not
                // stack under it.
                banner.removeAllViews();
                banner.addView(adView);
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                listener.onAdFailed();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
