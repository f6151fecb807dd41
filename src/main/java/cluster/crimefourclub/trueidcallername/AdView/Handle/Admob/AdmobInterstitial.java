/*
 * Wraps one AdMob interstitial. The constructor starts an asynchronous load that stores the ad in
 * a field when it arrives, and showAd hands that ad out a single time, telling the listener
 * whether it was closed or could not be shown. Nothing reloads it, so each fresh ad needs a new
 * instance.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Admob;

import android.app.Activity;

import cluster.crimefourclub.trueidcallername.AdView.Handle.Listener.InterstitialListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One interstitial for one unit id: it starts loading when constructed and can be shown once.
 */
public class AdmobInterstitial {
    private final Activity activity;
    /**
     * Null until the load succeeds, after a failed load, and once showAd has taken it.
     */
    private InterstitialAd interstitialAd;

    public AdmobInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Reports onAdClosed once the shown ad is dismissed, or onAdFailed when no ad has loaded (yet)
     * or it cannot be shown.
     */
    public void showAd(final InterstitialListener listener) {
        if (interstitialAd == null) {
            listener.onAdFailed();
            return;
        }
        InterstitialAd ad = interstitialAd;
        // Cleared before showing, so a second showAd reports onAdFailed and the same ad is not
        // shown twice.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                listener.onAdFailed();
            }
        });
        // Shown on the activity given to the constructor, not on one supplied by the caller.
        ad.show(activity);
    }
}
