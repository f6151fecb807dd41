/*
 * Chains the back-press ads for a tool screen. The interstitial step is wrapped in a Runnable,
 * which runs either directly or as the completion callback of MyApplication's app-open ad, so the
 * two ads never overlap.
 */
package cluster.crimefourclub.trueidcallername.Class;

import android.app.Activity;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.MyApplication;

/**
 * BACK on a tool screen, as the other tool screens do it: the app-open ad first when appopen_back
 * is "ON" (any case), then the interstitial, and the screen finishes when that closes.
 */
public class Back_Ads {

    public static void press(Activity activity, InterstitialAdUtil interstial_new) {
        Runnable interstitial = () -> {
            // Flags this show as a back press in the shared Glob state before the interstitial is
            // asked for.
            Glob.backinter = 1;
            // The screen finishes whatever the callback reports, whether or not an ad was shown.
            interstial_new.showInterstitial(close -> activity.finish());
        };
        // The instanceof check keeps the cast from failing; with any other Application class the
        // flow goes straight to the interstitial.
        if (SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON") && activity.getApplication() instanceof MyApplication) {
            ((MyApplication) activity.getApplication()).showAdIfAvailable(activity, interstitial::run);
        } else {
            interstitial.run();
        }
    }
}
