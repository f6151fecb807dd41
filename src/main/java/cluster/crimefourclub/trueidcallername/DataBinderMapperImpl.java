/*
 * Turns inflated layout views into their binding classes for nine layouts. A layout resource id is
 * first mapped to a local number 1–9 through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag
 * is checked against the expected "layout/<name>_0" string before the matching binding is built.
 * InnerLayoutIdLookup runs the same mapping in reverse, from tag to resource id, so the tag
 * strings in both places must stay identical. Layouts missing from the table yield null, and
 * collectDependencies names the base-adapters mapper as the one other mapper.
 */
package cluster.crimefourclub.trueidcallername;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cluster.crimefourclub.trueidcallername.databinding.AdUnified300BindingImpl;
import cluster.crimefourclub.trueidcallername.databinding.AdUnifiedBigBindingImpl;
import cluster.crimefourclub.trueidcallername.databinding.AdUnifiedExitBindingImpl;
import cluster.crimefourclub.trueidcallername.databinding.AdUnifiedSmallBindingImpl;
import cluster.crimefourclub.trueidcallername.databinding.AdmobBannerCustomerBindingImpl;
import cluster.crimefourclub.trueidcallername.databinding.AppDialogBindingImpl;
import cluster.crimefourclub.trueidcallername.databinding.DialogInstallPlayestoreBindingImpl;
import cluster.crimefourclub.trueidcallername.databinding.DialogProgressBindingImpl;
import cluster.crimefourclub.trueidcallername.databinding.DialogUpdatePlayestoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers used only as switch cases in getDataBinder; each must equal the literal stored
     * for its layout in INTERNAL_LAYOUT_ID_LOOKUP below.
     */
    private static final int LAYOUT_ADMOBBANNERCUSTOMER = 5;
    private static final int LAYOUT_ADUNIFIED300 = 1;
    private static final int LAYOUT_ADUNIFIEDBIG = 2;
    private static final int LAYOUT_ADUNIFIEDEXIT = 3;
    private static final int LAYOUT_ADUNIFIEDSMALL = 4;
    private static final int LAYOUT_APPDIALOG = 6;
    private static final int LAYOUT_DIALOGINSTALLPLAYESTORE = 7;
    private static final int LAYOUT_DIALOGPROGRESS = 8;
    private static final int LAYOUT_DIALOGUPDATEPLAYESTORE = 9;
    /**
     * Maps R.layout ids to the local numbers. SparseIntArray.get returns 0 for a missing key, so 0
     * means "not one of these layouts" and every real entry must be 1 or more.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unified_300, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unified_big, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unified_exit, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unified_small, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admob_banner_customer, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_install_playestore, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_playestore, 9);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: layoutId R.layout.dialog_progress gives 8 and reaches case 8; an unrelated
        // layout gives 0 and falls through to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Data-binding layouts carry a tag on their root view; without one the layout cannot
            // be confirmed, so this throws instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must name the same layout as layoutId; for ad_unified_300 it is
                    // "layout/ad_unified_300_0", and any other tag, such as one from a different
                    // layout, throws below.
                    if ("layout/ad_unified_300_0".equals(tag)) {
                        return new AdUnified300BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_unified_300 is invalid. Received: " + tag);
                case 2:
                    if ("layout/ad_unified_big_0".equals(tag)) {
                        return new AdUnifiedBigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_unified_big is invalid. Received: " + tag);
                case 3:
                    if ("layout/ad_unified_exit_0".equals(tag)) {
                        return new AdUnifiedExitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_unified_exit is invalid. Received: " + tag);
                case 4:
                    if ("layout/ad_unified_small_0".equals(tag)) {
                        return new AdUnifiedSmallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_unified_small is invalid. Received: " + tag);
                case 5:
                    if ("layout/admob_banner_customer_0".equals(tag)) {
                        return new AdmobBannerCustomerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for admob_banner_customer is invalid. Received: " + tag);
                case 6:
                    if ("layout/app_dialog_0".equals(tag)) {
                        return new AppDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_dialog is invalid. Received: " + tag);
                case 7:
                    if ("layout/dialog_install_playestore_0".equals(tag)) {
                        return new DialogInstallPlayestoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_install_playestore is invalid. Received: " + tag);
                case 8:
                    if ("layout/dialog_progress_0".equals(tag)) {
                        return new DialogProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
                case 9:
                    if ("layout/dialog_update_playestore_0".equals(tag)) {
                        return new DialogUpdatePlayestoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update_playestore is invalid. Received: " + tag);
                // Not reached while the table holds only 1–9; a number without a case would get
                // null here.
                default:
                    return null;
            }
        }
        // Layout not registered in this mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root form: a null or empty array returns null without any checks.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for layouts this mapper knows; even when
        // it passes, no binding is built and the result is null.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Reverse lookup; a null tag or one not in InnerLayoutIdLookup gives 0, the same "unknown"
        // value as the forward table. Example: "layout/app_dialog_0" gives R.layout.app_dialog.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, giving "_all"; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The library's base-adapters mapper is listed as the only dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: its map is built on the first access to sKeys, i.e. the first getLayoutId
     * call, not when DataBinderMapperImpl itself loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(9);

        static {
            // Keys must match the tag strings tested in getDataBinder exactly, or the tag lookup
            // and the view binding would disagree on a layout.
            sKeys.put("layout/ad_unified_300_0", R.layout.ad_unified_300);
            sKeys.put("layout/ad_unified_big_0", R.layout.ad_unified_big);
            sKeys.put("layout/ad_unified_exit_0", R.layout.ad_unified_exit);
            sKeys.put("layout/ad_unified_small_0", R.layout.ad_unified_small);
            sKeys.put("layout/admob_banner_customer_0", R.layout.admob_banner_customer);
            sKeys.put("layout/app_dialog_0", R.layout.app_dialog);
            sKeys.put("layout/dialog_install_playestore_0", R.layout.dialog_install_playestore);
            sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
            sKeys.put("layout/dialog_update_playestore_0", R.layout.dialog_update_playestore);
        }
    }

    /**
     * Variable names by id, matching BR, which defines only _all = 0.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
