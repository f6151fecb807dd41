/*
 * Fills a RelativeLayout with either a native-style ad or a standard AdMob banner, trying two ad
 * unit ids in turn. loadBanner_customise first passes several gates: the Glob.ads_val_set switch,
 * a stored settings object, the ad status and the ad type. It then chooses native or banner from
 * getNative_banner, and which id goes first from the static Glob.banner_native_ids. Each load
 * reports failure through a listener whose callback starts the next load, so the chain runs
 * asynchronously. When both ids fail, the method may set Glob.banner_native_ids to 1 and call
 * itself once more, which reruns every gate.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Admob.AdmobBanner;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Admob.AdmobNative;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Listener.BannerListener;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Listener.NativeListener;
import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;

public class BannerUtil {
    /**
     * Returns at once; results arrive later through the listeners. The view argument reaches only
     * the native loads, while the banner loads take just the layout.
     */
    public static void loadBanner_customise(final Context context, final RelativeLayout banner, final View view) {
        TinyDB tinyDB = new TinyDB(context);
        // The loaded object is only null-checked; every setting below comes from static getters on
        // SharedPrefernceUtility, not from this instance.
        SharedPrefernceUtility data = tinyDB.getObject(SharedPrefernceUtility.DATAOBJECT, SharedPrefernceUtility.class);
        // The global switch is checked after the read, so the stored object is fetched even when
        // ads are off.
        if(Glob.ads_val_set == 0) return;
        if(data == null){
            return;
        }

        // Exact, case-sensitive match: only the string OFF stops loading here.
        if(SharedPrefernceUtility.getAd_status().equals("OFF")){
            return;
        }


        // Only ADMOB is handled; another ad type, or a getNative_banner value that is neither
        // NATIVE nor BANNER (ignoring case), loads nothing.
        if(SharedPrefernceUtility.getAd_type().equals("ADMOB")){

            // Try the first ad unit id, fall back to the second one, and start over once when both fail.
            if(SharedPrefernceUtility.getNative_banner().equalsIgnoreCase("NATIVE")){

                // Order for 1 is admob1 first, then admob2. The field is left at 1, so unless
                // another call changes it meanwhile, the final failure check sees 1 and the chain
                // stops after these two tries.
                if(Glob.banner_native_ids == 1){
                    AdmobNative.loadNativeAd_banner(context, SharedPrefernceUtility.getAdmob1_native1(), banner, view, new NativeListener() {
                        @Override
                        public void onAdFailed() {
                            AdmobNative.loadNativeAd_banner(context, SharedPrefernceUtility.getAdmob2_native1(), banner, view, new NativeListener() {

                                @Override
                                public void onAdFailed() {
                                    // Both ids failed. From admob1 that ends the loading; from
                                    // admob2 first, one more round starts from admob1.
                                    if (Glob.banner_native_ids != 1) {
                                        Glob.banner_native_ids = 1;
                                        // The recursive call rereads every gate, the native/banner
                                        // choice and the field, so switching ads off in between
                                        // ends the retry before any load.
                                        loadBanner_customise(context, banner,view);
                                    }

                                }
                            });
                        }

                    });

                }else if(Glob.banner_native_ids == 2){
                    // Cleared to 0 before loading, so a later call takes the else path and starts
                    // from admob1. Trace: start at 2, set 0, then admob2 and admob1 fail. Since 0
                    // is not 1, the field becomes 1 and one more round tries admob1 then admob2,
                    // four tries in all.
                    Glob.banner_native_ids = 0;
                    AdmobNative.loadNativeAd_banner(context, SharedPrefernceUtility.getAdmob2_native1(),  banner, view, new NativeListener() {
                        @Override
                        public void onAdFailed() {
                            AdmobNative.loadNativeAd_banner(context, SharedPrefernceUtility.getAdmob1_native1(),  banner, view, new NativeListener() {

                                @Override
                                public void onAdFailed() {
                                    if (Glob.banner_native_ids != 1) {
                                        Glob.banner_native_ids = 1;
                                        loadBanner_customise(context, banner,view);
                                    }
                                }
                            });
                        }


                    });
                }else {
                    // Any other value, such as the 0 left by the branch above, also resets to 0
                    // and tries admob1 first; if both fail, the retry in the order for 1 requests
                    // the same two ids again.
                    Glob.banner_native_ids = 0;
                    AdmobNative.loadNativeAd_banner(context, SharedPrefernceUtility.getAdmob1_native1(),  banner, view, new NativeListener() {
                        @Override
                        public void onAdFailed() {
                            AdmobNative.loadNativeAd_banner(context, SharedPrefernceUtility.getAdmob2_native1(), banner, view,  new NativeListener() {

                                @Override
                                public void onAdFailed() {
                                    if (Glob.banner_native_ids != 1) {
                                        Glob.banner_native_ids = 1;
                                        loadBanner_customise(context, banner,view);
                                    }
                                }
                            });
                        }


                    });
                }


            }else if(SharedPrefernceUtility.getNative_banner().equalsIgnoreCase("BANNER")){

                if(Glob.banner_native_ids == 1){
                    AdmobBanner.show(context, SharedPrefernceUtility.getAdmob1_banner(), banner, new BannerListener() {
                        @Override
                        public void onAdFailed() {
                            AdmobBanner.show(context, SharedPrefernceUtility.getAdmob2_banner(), banner, new BannerListener() {
                                @Override
                                public void onAdFailed() {
                                    // The field is read when the failure arrives, not when the
                                    // call began, so another caller setting it to 1 meanwhile
                                    // cancels this retry.
                                    if (Glob.banner_native_ids != 1) {
                                        Glob.banner_native_ids = 1;
                                        loadBanner_customise(context, banner,view);
                                    }

                                }
                            });
                        }

                    });

                } else if(Glob.banner_native_ids == 2){

                    // Unlike the native branch, the field is not cleared here. After a success it
                    // stays 2 and later calls again start from admob2; after a double failure it
                    // becomes 1 before the retry.
                    AdmobBanner.show(context, SharedPrefernceUtility.getAdmob2_banner(), banner, new BannerListener() {
                        @Override
                        public void onAdFailed() {
                            AdmobBanner.show(context, SharedPrefernceUtility.getAdmob1_banner(), banner, new BannerListener() {
                                @Override
                                public void onAdFailed() {
                                    if (Glob.banner_native_ids != 1) {
                                        Glob.banner_native_ids = 1;
                                        loadBanner_customise(context, banner,view);
                                    }

                                }
                            });
                        }

                    });
                }else {

                    // Values other than 1 and 2 keep admob1 first; a double failure switches the
                    // field to 1 and repeats the same two ids once.
                    AdmobBanner.show(context, SharedPrefernceUtility.getAdmob1_banner(), banner, new BannerListener() {
                        @Override
                        public void onAdFailed() {
                            AdmobBanner.show(context, SharedPrefernceUtility.getAdmob2_banner(), banner, new BannerListener() {
                                @Override
                                public void onAdFailed() {
                                    if (Glob.banner_native_ids != 1) {
                                        Glob.banner_native_ids = 1;
                                        loadBanner_customise(context, banner,view);
                                    }
                                }
                            });
                        }

                    });
                }


            }

        }
    }


}
