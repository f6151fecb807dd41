// Stand-in for the AdMob SDK (com.google.android.gms.ads), which no registry here serves: only the
// members this app calls. Initialisation completes at once on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Stand-in rule for every load: a non-empty unit id fills, an empty or null one fails; reported on the main thread. */
    public static void load(String adUnitId, Runnable filled, java.util.function.Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                filled.run();
            } else {
                failed.accept(new LoadAdError(3, "No fill."));
            }
        });
    }
}
