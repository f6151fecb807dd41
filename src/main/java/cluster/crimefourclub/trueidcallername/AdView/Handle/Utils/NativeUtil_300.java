/*
 * Loads a native AdMob ad into a RelativeLayout through AdmobNative.loadNativeAd300_view_exit,
 * stepping through six ad unit ids until one succeeds. loadNative_300_exit checks the ads switch,
 * the stored settings object, the ad status and the ad type. It then uses the static
 * Glob.native_ids to decide which of the three admob1 ids goes first, and admob2 native1, native2,
 * native3 always close the round. Every failure callback launches the next request, nesting six
 * listeners deep. A round that began with Glob.native_ids other than 1 ends by setting the field
 * to 1 and calling the method again. The field is shared with NativeUtil, so either loader's retry
 * changes where the other starts next.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Admob.AdmobNative;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Listener.NativeListener;
import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;

/**
 * Holds no fields; everything it carries between calls goes through Glob.native_ids.
 */
public class NativeUtil_300 {



    /**
     * Returns before any ad arrives. layout, view and the true flag are passed unchanged to each
     * of the six loadNativeAd300_view_exit calls, and only the id changes. Unlike
     * NativeUtil.loadNative, no branch here writes a log.
     */
    public static void loadNative_300_exit(final Context context, final RelativeLayout layout, View view){
        TinyDB tinyDB = new TinyDB(context);
        // Only tested for null; the settings are then read through static getters, not through
        // data.
        SharedPrefernceUtility data = tinyDB.getObject(SharedPrefernceUtility.DATAOBJECT, SharedPrefernceUtility.class);

        // A value of 0 in Glob.ads_val_set disables this loader, checked after the TinyDB read.
        if(Glob.ads_val_set == 0) return;
        if(data == null){
            return;
        }
        // Case-sensitive: only OFF stops here.
        if(SharedPrefernceUtility.getAd_status().equals("OFF")){
            return;
        }
        // Anything but exactly ADMOB returns without a load.
        if(SharedPrefernceUtility.getAd_type().equals("ADMOB")){

            // Walk through the native ad unit ids one by one; when all fail, start over once in the order for 1.
            if(Glob.native_ids == 1){

                // Order for 1 starts with admob1 native3 and goes down to native1. The field stays
                // 1, so six failures simply end the chain with no second round.
                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native3(), layout, view,true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        // Started only from the previous request's failure callback, so ids are
                        // tried strictly one after another.
                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native2(), layout, view,true, new NativeListener() {

                            @Override
                            public void onAdFailed() {
                                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native1(), layout, view,true, new NativeListener() {

                                    @Override
                                    public void onAdFailed() {
                                        // From the fourth id on, every order uses admob2 native1,
                                        // native2, native3.
                                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native1(), layout, view, true,new NativeListener() {

                                            @Override
                                            public void onAdFailed() {

                                                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native2(), layout, view, true,new NativeListener() {

                                                    @Override
                                                    public void onAdFailed() {
                                                        // The sixth and last id; only its failure decides
                                                        // whether a second round runs.
                                                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native3(),  layout , view, true, new NativeListener() {

                                                            @Override
                                                            public void onAdFailed() {
                                                                // All six failed. A round in the order for 1 ends
                                                                // here; after another order, one more round runs in
                                                                // the order for 1.
                                                                if (Glob.native_ids != 1) {
                                                                    // Set before recursing so the second round's own
                                                                    // sixth failure sees 1 and stops, which gives at
                                                                    // most twelve requests per call.
                                                                    Glob.native_ids = 1;
                                                                    // The rerun passes all gates again, so disabling ads
                                                                    // or changing the ad type in between ends it.
                                                                    loadNative_300_exit(context, layout,view);
                                                                }
                                                            }

                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }


                                });
                            }

                        });
                    }

                });

            }else if(Glob.native_ids == 2){

                // Order for 2: admob1 native2, native1, native3. Trace: all six fail, the field is
                // 2, not 1, so it becomes 1, and the rerun tries native3, native2, native1 and
                // then the admob2 ids again.
                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native2(), layout, view,true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native1(), layout, view,true, new NativeListener() {

                            @Override
                            public void onAdFailed() {
                                // Here admob1 native3 is third rather than first.
                                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native3(), layout, view,true, new NativeListener() {

                                    @Override
                                    public void onAdFailed() {
                                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native1(), layout, view, true,new NativeListener() {

                                            @Override
                                            public void onAdFailed() {

                                                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native2(), layout, view, true,new NativeListener() {

                                                    @Override
                                                    public void onAdFailed() {
                                                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native3(),  layout , view, true, new NativeListener() {

                                                            @Override
                                                            public void onAdFailed() {
                                                                // Checked when the failure arrives; if NativeUtil
                                                                // has already set the field to 1 in the meantime, no
                                                                // rerun happens.
                                                                if (Glob.native_ids != 1) {
                                                                    Glob.native_ids = 1;
                                                                    loadNative_300_exit(context, layout,view);
                                                                }
                                                            }

                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }

                                });
                            }

                        });
                    }

                });

            }else if(Glob.native_ids == 3){

                // Order for 3: a straight sequence, admob1 native1 to native3, then admob2 native1
                // to native3. It is the only order where admob1 native1 comes first.
                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native1(), layout, view,true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native2(), layout, view,true, new NativeListener() {

                            @Override
                            public void onAdFailed() {
                                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native3(), layout, view,true, new NativeListener() {

                                    @Override
                                    public void onAdFailed() {
                                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native1(), layout, view, true,new NativeListener() {

                                            @Override
                                            public void onAdFailed() {

                                                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native2(), layout, view, true,new NativeListener() {

                                                    @Override
                                                    public void onAdFailed() {
                                                        // Every order, including this one, ends on admob2
                                                        // native3.
                                                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native3(),  layout , view, true, new NativeListener() {

                                                            @Override
                                                            public void onAdFailed() {
                                                                // Even from the order for 3, the one more round uses
                                                                // the order for 1.
                                                                if (Glob.native_ids != 1) {
                                                                    // After this the field remains 1, so later calls of
                                                                    // both loaders begin in the order for 1.
                                                                    Glob.native_ids = 1;
                                                                    // The rerun goes through the native_ids == 1 branch,
                                                                    // so as long as nothing else changes the field, the
                                                                    // second round cannot trigger a third.
                                                                    loadNative_300_exit(context, layout,view);
                                                                }
                                                            }

                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }

                                });
                            }

                        });
                    }

                });

            }

            else {

                // Values outside 1 to 3, such as 0, copy the order for 1. Since the field is not
                // 1, six failures set it to 1 and the same six ids are requested again.
                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native3(), layout, view,true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native2(), layout, view,true, new NativeListener() {

                            @Override
                            public void onAdFailed() {
                                // The third try is admob1 native1, the lowest admob1 id, as in the
                                // order for 1.
                                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob1_native1(), layout, view,true, new NativeListener() {

                                    @Override
                                    public void onAdFailed() {
                                        // The admob2 ids begin here, in ascending order.
                                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native1(), layout, view, true,new NativeListener() {

                                            @Override
                                            public void onAdFailed() {

                                                AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native2(), layout, view, true,new NativeListener() {

                                                    @Override
                                                    public void onAdFailed() {
                                                        AdmobNative.loadNativeAd300_view_exit(context, SharedPrefernceUtility.getAdmob2_native3(),  layout , view, true, new NativeListener() {

                                                            @Override
                                                            public void onAdFailed() {
                                                                // This check passes on the round's first failure
                                                                // unless another call has set the field to 1
                                                                // meanwhile; the rerun then lands in the native_ids
                                                                // == 1 branch.
                                                                if (Glob.native_ids != 1) {
                                                                    Glob.native_ids = 1;
                                                                    loadNative_300_exit(context, layout,view);
                                                                }
                                                            }

                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }


                                });
                            }

                        });
                    }

                });

            }


        }
    }


}
