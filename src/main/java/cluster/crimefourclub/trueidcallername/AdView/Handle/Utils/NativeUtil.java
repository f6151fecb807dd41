/*
 * Fills a RelativeLayout with a native AdMob ad, trying up to six ad unit ids (three admob1 and
 * three admob2) until one loads. loadNative passes the same gates as the banner loader, then
 * chooses the starting order of the three admob1 ids from the static Glob.native_ids. In every
 * order the admob2 ids come last, as native1, native2, native3. Each id's failure callback starts
 * the next load, so the chain runs asynchronously through nested listeners. After the sixth
 * failure the method may set Glob.native_ids to 1 and run once more. NativeUtil_300 reads and
 * writes the same field, so each loader affects the other's starting order.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Admob.AdmobNative;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Listener.NativeListener;
import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;

/**
 * Holds no state of its own; the only state shared between calls is Glob.native_ids.
 */
public class NativeUtil {




    /**
     * Returns immediately, and results arrive through the nested listeners. layout, view and the
     * same true flag go unchanged to every loadNativeAdLong call, so only the ad unit id differs
     * between tries.
     */
    public static void loadNative(final Context context, final RelativeLayout layout, View view){
        TinyDB tinyDB = new TinyDB(context);
        // Only checked for null; the getters below are static and do not read this object.
        SharedPrefernceUtility data = tinyDB.getObject(SharedPrefernceUtility.DATAOBJECT, SharedPrefernceUtility.class);
        // Global switch: 0 turns all native loads off, though the TinyDB read above still happens
        // first.
        if(Glob.ads_val_set == 0) return;
        if(data == null){
            return;
        }
        // Only the exact string OFF disables loading; other values, in any case, fall through to
        // the type check.
        if(SharedPrefernceUtility.getAd_status().equals("OFF")){
            return;
        }

        // Any ad type other than exactly ADMOB ends the call without loading anything.
        if(SharedPrefernceUtility.getAd_type().equals("ADMOB")){

            // Walk through the native ad unit ids one by one; when all fail, start over once in the order for 1.
            if(Glob.native_ids == 1){

                // Order for 1: admob1 native3, native2, native1, then admob2 native1 to native3.
                // The field is left at 1, so six failures end the chain with no retry.
                Log.e("TAG", "loadNative1: "+Glob.native_ids );
                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native3(), layout, view,true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        // Each next id is requested only from inside the previous listener's
                        // onAdFailed, so the order is strict and no two ids of one chain are
                        // requested side by side.
                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native2(), layout, view,true, new NativeListener() {

                            @Override
                            public void onAdFailed() {
                                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native1(), layout, view,true, new NativeListener() {

                                    @Override
                                    public void onAdFailed() {
                                        // The switch from admob1 to admob2 ids happens at this
                                        // step in every branch, and from here all four orders are
                                        // identical.
                                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native1(), layout, view, true,new NativeListener() {

                                            @Override
                                            public void onAdFailed() {

                                                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native2(), layout, view, true,new NativeListener() {

                                                    @Override
                                                    public void onAdFailed() {
                                                        // Last id of the round; its failure callback is the
                                                        // only place a retry is decided.
                                                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native3(),  layout , view, true, new NativeListener() {

                                                            @Override
                                                            public void onAdFailed() {
                                                                // All six ids failed. A round in the order for 1
                                                                // ends here; after another order, one more round
                                                                // runs in the order for 1.
                                                                if (Glob.native_ids != 1) {
                                                                    // Setting 1 before the recursive call is what ends
                                                                    // the recursion: the rerun's own final check then
                                                                    // sees 1.
                                                                    Glob.native_ids = 1;
                                                                    // Rerunning all gates means that turning ads off
                                                                    // mid-chain stops the retry before any load.
                                                                    loadNative(context, layout,view);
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
                // Order for 2: admob1 native2, native1, native3, then the admob2 ids. Trace: after
                // six failures the field is 2, not 1, so it becomes 1 and a second round runs in
                // the order for 1, for twelve tries at most.
                Log.e("TAG", "loadNative2: "+Glob.native_ids );

                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native2(), layout, view,true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native1(), layout, view,true, new NativeListener() {

                            @Override
                            public void onAdFailed() {
                                // In the order for 2, admob1 native3 comes third, after native2
                                // and native1.
                                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native3(), layout, view,true, new NativeListener() {

                                    @Override
                                    public void onAdFailed() {
                                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native1(), layout, view, true,new NativeListener() {

                                            @Override
                                            public void onAdFailed() {

                                                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native2(), layout, view, true,new NativeListener() {

                                                    @Override
                                                    public void onAdFailed() {
                                                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native3(),  layout , view, true, new NativeListener() {

                                                            @Override
                                                            public void onAdFailed() {
                                                                // Read at failure time: if another loader has
                                                                // already set the field to 1, this chain ends
                                                                // without a retry.
                                                                if (Glob.native_ids != 1) {
                                                                    Glob.native_ids = 1;
                                                                    loadNative(context, layout,view);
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

                // Order for 3: every id in plain sequence, admob1 native1 to native3, then admob2
                // native1 to native3.
                Log.e("TAG", "loadNative3: "+Glob.native_ids );
                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native1(), layout, view,true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native2(), layout, view,true, new NativeListener() {

                            @Override
                            public void onAdFailed() {
                                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native3(), layout, view,true, new NativeListener() {

                                    @Override
                                    public void onAdFailed() {
                                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native1(), layout, view, true,new NativeListener() {

                                            @Override
                                            public void onAdFailed() {

                                                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native2(), layout, view, true,new NativeListener() {

                                                    @Override
                                                    public void onAdFailed() {
                                                        // In the order for 3 the round ends on the same
                                                        // admob2 native3 id as every other order.
                                                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native3(),  layout , view, true, new NativeListener() {

                                                            @Override
                                                            public void onAdFailed() {
                                                                // Resets to the order for 1, not 3, before one more
                                                                // full round.
                                                                if (Glob.native_ids != 1) {
                                                                    Glob.native_ids = 1;
                                                                    loadNative(context, layout,view);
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

                // Any other value, for example 0, uses the same order as 1. Because the field is
                // not 1, six failures set it to 1 and request the same six ids again, twelve tries
                // in all. No log is written on this path.
                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native3(), layout, view,true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native2(), layout, view,true, new NativeListener() {

                            @Override
                            public void onAdFailed() {
                                // Same sequence as the order for 1, repeated here for values
                                // outside 1 to 3.
                                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob1_native1(), layout, view,true, new NativeListener() {

                                    @Override
                                    public void onAdFailed() {
                                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native1(), layout, view, true,new NativeListener() {

                                            @Override
                                            public void onAdFailed() {

                                                AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native2(), layout, view, true,new NativeListener() {

                                                    @Override
                                                    public void onAdFailed() {
                                                        AdmobNative.loadNativeAdLong(context, SharedPrefernceUtility.getAdmob2_native3(),  layout , view, true, new NativeListener() {

                                                            @Override
                                                            public void onAdFailed() {
                                                                // Once set here, the field stays 1, so later calls
                                                                // from either loader start in the order for 1.
                                                                if (Glob.native_ids != 1) {
                                                                    Glob.native_ids = 1;
                                                                    // This is a second round of the same six ids; if
                                                                    // those fail too, the field is 1 and loading ends.
                                                                    loadNative(context, layout,view);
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
