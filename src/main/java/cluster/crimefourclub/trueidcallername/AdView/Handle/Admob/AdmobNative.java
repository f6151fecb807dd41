/*
 * Two public entry points share one private load. An AdLoader fetches a native ad for the unit id,
 * inflates ad_native with the ad's headline and call to action, and swaps it into the container
 * while hiding the placeholder. Only a failure reaches the listener; success is not reported.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Admob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cluster.crimefourclub.trueidcallername.AdView.Handle.Listener.NativeListener;
import cluster.crimefourclub.trueidcallername.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a native ad into a layout. Once it shows, the placeholder view given (an image or a
 * space kept for the ad) is hidden; a failed load is reported to the listener.
 */
public class AdmobNative {

    /**
     * The large (300 dp) native ad of the menu, home, exit and start screens. The flag is passed
     * as true by every caller and changes nothing here.
     */
    public static void loadNativeAd300_view_exit(Context context, String adUnitId, RelativeLayout layout, View placeholder, boolean exit, NativeListener listener) {
        load(context, adUnitId, layout, placeholder, listener);
    }

    /**
     * The native ad in a banner's place; the container gives its size.
     */
    public static void loadNativeAd_banner(Context context, String adUnitId, RelativeLayout layout, View placeholder, NativeListener listener) {
        load(context, adUnitId, layout, placeholder, listener);
    }

    private static void load(Context context, String adUnitId, RelativeLayout layout, View placeholder, NativeListener listener) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    // Inflated with the container as parent for its layout parameters, then added
                    // below.
                    View adView = LayoutInflater.from(context).inflate(R.layout.ad_native, layout, false);
                    ((TextView) adView.findViewById(R.id.native_headline)).setText(nativeAd.getHeadline());
                    ((TextView) adView.findViewById(R.id.native_action)).setText(nativeAd.getCallToAction());
                    // an earlier ad goes; a placeholder that sits in the container stays, hidden
                    for (int i = layout.getChildCount() - 1; i >= 0; i--) {
                        if (layout.getChildAt(i) != placeholder) {
                            layout.removeViewAt(i);
                        }
                    }
                    layout.addView(adView);
                    // The container is shown even if it was hidden or gone before.
                    layout.setVisibility(View.VISIBLE);
                    if (placeholder != null) {
                        // A null placeholder is allowed; then nothing is hidden.
                        placeholder.setVisibility(View.GONE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Nothing is removed on failure, so the placeholder and any earlier ad
                        // stay as they were.
                        listener.onAdFailed();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
