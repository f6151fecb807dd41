/*
 * Wraps another RecyclerView adapter and inserts a native ad row after every adItemInterval items,
 * shifting positions so the wrapped adapter still sees its own indices. A Builder fills a Param
 * holder whose settings the adapter reads for item count, ad positions, ad layout and grid spans.
 * Ad rows are bound by requesting a native ad through the Google Mobile Ads AdLoader and caching
 * each loaded ad by its row position, so later binds of that row reuse it instead of loading
 * again.
 */
package cluster.crimefourclub.trueidcallername.AdView.Comadpater;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

public class NativeAdAdapter extends RecyclerViewAdapterWrapper {

    /**
     * View type returned for ad rows; the wrapped adapter must not use 900 for its own rows, or
     * onCreateViewHolder would build an ad holder for them.
     */
    private static final int TYPE_FB_NATIVE_ADS = 900;
    private final Param mParam;
    /**
     * Loaded ads keyed by row position in this adapter, filled on each successful load and read
     * when that row is bound again.
     */
    HashMap<Integer, NativeAd> integerUnifiedNativeAdHashMap = new HashMap<Integer, NativeAd>();
    private AdLoader adLoader;
    SharedPrefernceUtility videoAppItemTrackerTrueid;
    private static final int DEFAULT_AD_ITEM_INTERVAL = 4;

    public static class Builder {
        private final Param mParam;

        public Builder(Param param) {
            this.mParam = param;
        }

        /**
         * Starts a Builder with the default interval, forced reload on and the ad_unified_tiny1
         * layout; whatever type is passed, the same layout is chosen.
         */
        public static Builder with(RecyclerView.Adapter adapter, int type) {
            Param param = new Param();
            param.adapter = adapter;
            param.adItemInterval = DEFAULT_AD_ITEM_INTERVAL;

            if (type == 0) {
                param.itemContainerLayoutRes = R.layout.ad_unified_tiny1;
            } else {
                param.itemContainerLayoutRes = R.layout.ad_unified_tiny1;
            }
            param.itemContainerId = R.id.my_template;
            param.forceReloadAdOnBind = true;

            return new Builder(param);
        }


        /**
         * Must be positive, since getItemCount divides by it; with a grid it must also be a
         * multiple of the span count or the constructor throws.
         */
        public Builder adItemInterval(int adItemInterval) {
            mParam.adItemInterval = adItemInterval;
            return this;
        }

        /**
         * The given layout must still contain views with ids root_card and my_template, because
         * AdViewHolder looks those up rather than viewId.
         */
        public Builder adLayout(int layoutId, int viewId) {
            mParam.itemContainerLayoutRes = layoutId;
            mParam.itemContainerId = viewId;
            return this;
        }

        public NativeAdAdapter build() {
            return new NativeAdAdapter(mParam);
        }

        public Builder enableSpanRow(GridLayoutManager layoutManager) {
            mParam.gridLayoutManager = layoutManager;
            return this;
        }

        public Builder forceReloadAdOnBind(boolean isForceReload) {
            mParam.forceReloadAdOnBind = isForceReload;
            return this;
        }

    }

    private static class Param {
        int adItemInterval;
        RecyclerView.Adapter adapter;
        GridLayoutManager gridLayoutManager;
        boolean forceReloadAdOnBind;
        int itemContainerLayoutRes;
        int itemContainerId;
    }

    public NativeAdAdapter(Param param) {
        super(param.adapter);

        this.mParam = param;

        // Runs before setSpanAds so a bad interval throws before the grid's span lookup is
        // replaced.
        assertConfig();

        setSpanAds();
    }

    private void assertConfig() {

        if (mParam.gridLayoutManager != null) {
            int nColumns = mParam.gridLayoutManager.getSpanCount();

            // Example: interval 4 with 2 columns passes; with 3 columns 4 % 3 = 1 and the
            // constructor throws.
            if (mParam.adItemInterval % nColumns != 0) {
                throw new IllegalArgumentException(
                        String.format("The adItemInterval (%d) is not divisible by number of columns in GridLayoutManager (%d)",
                                mParam.adItemInterval, nColumns));
            }

        }

    }

    /**
     * Removes the ad rows that sit before position: with interval 4, position 6 has (6+1)/5 = 1 ad
     * before it and maps to item 5; position 10 maps to 10 - 2 = 8.
     */
    private int convertAdPosition2OrgPosition(int position) {
        return position - ((position + 1) / (mParam.adItemInterval + 1));
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // One ad per full group of interval items: 10 items with interval 4 give 10 + 2 = 12 rows,
        // with the ads at positions 4 and 9.
        return count + count / mParam.adItemInterval;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdPosition(position)) return TYPE_FB_NATIVE_ADS;

        return super.getItemViewType(convertAdPosition2OrgPosition(position));
    }

    private boolean isAdPosition(int position) {
        // Every (interval+1)th row is an ad; with interval 4 that is positions 4, 9, 14.
        return (position + 1) % (mParam.adItemInterval + 1) == 0;
    }



    private void onBindAdViewHolder(RecyclerView.ViewHolder holder, int position) {



        final AdViewHolder adHolder = (AdViewHolder) holder;
        // Reads the stored settings object on each ad bind; the ad unit id below comes from a
        // static getter, not from this object.
        videoAppItemTrackerTrueid = new TinyDB(adHolder.getContext()).getObject(SharedPrefernceUtility.DATAOBJECT, SharedPrefernceUtility.class);


        // A new request is made unless this holder already loaded and an ad is cached for this
        // row; both views stay hidden until the ad arrives, and stay hidden if it fails.
        if (isload(adHolder.loaded, position))
        {
            adHolder.root_card.setVisibility(View.GONE);
            adHolder.videoTemplateViewTrackerTrueid.setVisibility(View.GONE);

            AdLoader.Builder builder = new AdLoader.Builder(adHolder.getContext(), SharedPrefernceUtility.getAdmob1_native1());
            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {

                            NativeTemplateStyle styles1 = new NativeTemplateStyle.Builder().build();
                            adHolder.videoTemplateViewTrackerTrueid.setStyles(styles1);
                            adHolder.videoTemplateViewTrackerTrueid.setNativeAd(nativeAd);

                            adHolder.loaded = true;
                            // Caches the ad under the row position captured at bind time, so a
                            // later bind of the same row takes the else branch.
                            integerUnifiedNativeAdHashMap.put(position, nativeAd);

                            adHolder.videoTemplateViewTrackerTrueid.setVisibility(View.VISIBLE);
                            adHolder.root_card.setVisibility(View.VISIBLE);

                        }

                    }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Clearing loaded makes the next bind of this holder request again.
                    adHolder.loaded = false;
                    adHolder.root_card.setVisibility(View.GONE);

                    adHolder.videoTemplateViewTrackerTrueid.setVisibility(View.GONE);

                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
        else
        {
            Log.e("onBindAdViewHolder", "onBindAdViewHolder: else" );
            adHolder.root_card.setVisibility(View.VISIBLE);
            NativeTemplateStyle styles1 = new NativeTemplateStyle.Builder().build();
            adHolder.videoTemplateViewTrackerTrueid.setStyles(styles1);
            adHolder.videoTemplateViewTrackerTrueid.setVisibility(View.VISIBLE);
            adHolder.videoTemplateViewTrackerTrueid.setNativeAd(integerUnifiedNativeAdHashMap.get(position));


        }
    }

    private boolean isload(boolean loaded, int position) {
        // True when a request is needed: for example, a holder that loaded row 4 and is reused for
        // row 9 with nothing cached still gets a fresh load.
        return !loaded || integerUnifiedNativeAdHashMap.get(position) == null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FB_NATIVE_ADS) {
            onBindAdViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, convertAdPosition2OrgPosition(position));
        }
    }

    private RecyclerView.ViewHolder onCreateAdViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view2 = layoutInflater.inflate(mParam.itemContainerLayoutRes, parent, false);
        return new AdViewHolder(view2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_FB_NATIVE_ADS) {
            return onCreateAdViewHolder(parent);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

    private void setSpanAds() {
        if (mParam.gridLayoutManager == null) return;

        final GridLayoutManager.SpanSizeLookup spl = mParam.gridLayoutManager.getSpanSizeLookup();
        // Ad rows take whatever span the previous lookup gave for that position; every other row
        // takes one column.
        mParam.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isAdPosition(position)) {
                    return spl.getSpanSize(position);
                } else {
                    return 1;
                }
            }
        });
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder {

        CardView root_card;
        TemplateView videoTemplateViewTrackerTrueid;

        /**
         * Set by a successful load and cleared by a failed one; together with the cache map it
         * decides whether a bind reloads.
         */
        boolean loaded = false;

        AdViewHolder(View itemView) {
            super(itemView);
            root_card = itemView.findViewById(R.id.root_card);
            videoTemplateViewTrackerTrueid = itemView.findViewById(R.id.my_template);


        }

        Context getContext() {
            return root_card.getContext();
        }

    }

}
