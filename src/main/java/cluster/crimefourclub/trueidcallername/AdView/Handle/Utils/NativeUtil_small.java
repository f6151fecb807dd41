/*
 * Fills a small native ad container by trying up to six stored ad unit ids one after another,
 * moving to the next only when the previous load reports failure. Stored settings gate the work:
 * nothing loads when the global ads flag is 0, when no settings object is stored, when status is
 * "OFF", or when the type is not "ADMOB". The shared static Glob.native_ids picks the order in
 * which the three admob1 ids are tried, and the three admob2 ids always follow in the same order.
 * When a whole round fails under an order other than 1, the static is set to 1 and the method runs
 * once more.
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
 * Holds no fields. It reads stored settings and static fields of Glob and SharedPrefernceUtility,
 * and the only state it writes is Glob.native_ids.
 */
public class NativeUtil_small {

    /**
     * adContainer and space are passed unchanged to every load attempt. One call makes at most
     * twelve load requests: six in the chosen order, then six more in order 1 if all of them fail
     * and the order was not 1. Example: with native_ids 2 and every load failing, the ids tried
     * are admob1 native2, native1, native3 and admob2 native1, native2, native3. Then come admob1
     * native3, native2, native1 and admob2 native1, native2, native3, and it stops.
     */
    public static void loadNative(Context context, RelativeLayout adContainer, View space) {
        // The stored object is only checked for null. The ids and status used below come from
        // static getters on SharedPrefernceUtility, not from this instance.
        SharedPrefernceUtility appItemTracker = new TinyDB(context).getObject(SharedPrefernceUtility.DATAOBJECT, SharedPrefernceUtility.class);

        // Checked before the settings checks, so a disabled ads flag skips all loading even when
        // settings exist.
        if (Glob.ads_val_set == 0) {
            return;
        }

        if (appItemTracker == null) {
            return;
        }

        if (SharedPrefernceUtility.getAd_status().equals("OFF")) {
            return;
        }

        // Any ad type other than "ADMOB" falls through every branch and loads nothing.
        if (SharedPrefernceUtility.getAd_type().equals("ADMOB")) {

            // Order 1 tries the admob1 ids from native3 down to native1, then the admob2 ids from
            // native1 up to native3.
            if (Glob.native_ids == 1) {
                // Each nested listener overrides only onAdFailed, so the next id is requested only
                // after this one fails. Any other outcome ends the chain here.
                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native3(), adContainer, space, true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native2(), adContainer, space, true, new NativeListener() {
                            @Override
                            public void onAdFailed() {
                                // Third attempt. After it fails, the chain moves from the admob1
                                // ids to the admob2 ids.
                                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native1(), adContainer, space, true, new NativeListener() {
                                    @Override
                                    public void onAdFailed() {
                                        // Every branch tries the admob2 ids as native1, native2,
                                        // native3; only the admob1 order differs between branches.
                                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native1(), adContainer, space, true, new NativeListener() {
                                            @Override
                                            public void onAdFailed() {
                                                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native2(), adContainer, space, true, new NativeListener() {
                                                    @Override
                                                    public void onAdFailed() {
                                                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native3(), adContainer, space, true, new NativeListener() {
                                                            @Override
                                                            public void onAdFailed() {
                                                                // All six slots have failed. After another order,
                                                                // loading starts over once in the order for 1; a
                                                                // failed round in the order for 1 ends here.
                                                                if (Glob.native_ids != 1) {
                                                                    // Set before recursing so that a full failure in the
                                                                    // repeat call finds the value 1 and stops, which
                                                                    // limits the retry to one round. The change is
                                                                    // global and persists, so later calls from anywhere
                                                                    // start with order 1.
                                                                    Glob.native_ids = 1;
                                                                    loadNative(context, adContainer, space);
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
            } else if (Glob.native_ids == 2) {
                // Logs the chosen order at error level before loading.
                Log.e("TAG", "loadNative2: " + Glob.native_ids);
                // Order 2 tries admob1 native2, native1, native3, then the three admob2 ids.
                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native2(), adContainer, space, true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native1(), adContainer, space, true, new NativeListener() {
                            @Override
                            public void onAdFailed() {
                                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native3(), adContainer, space, true, new NativeListener() {
                                    @Override
                                    public void onAdFailed() {
                                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native1(), adContainer, space, true, new NativeListener() {
                                            @Override
                                            public void onAdFailed() {
                                                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native2(), adContainer, space, true, new NativeListener() {
                                                    @Override
                                                    public void onAdFailed() {
                                                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native3(), adContainer, space, true, new NativeListener() {
                                                            @Override
                                                            public void onAdFailed() {
                                                                // Same one-time fallback to order 1 as in the first
                                                                // branch.
                                                                if (Glob.native_ids != 1) {
                                                                    Glob.native_ids = 1;
                                                                    loadNative(context, adContainer, space);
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
            } else if (Glob.native_ids == 3) {
                // Logs the chosen order at error level before loading.
                Log.e("TAG", "loadNative3: " + Glob.native_ids);
                // Order 3 tries the admob1 ids in ascending order native1, native2, native3, then
                // the admob2 ids.
                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native1(), adContainer, space, true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native2(), adContainer, space, true, new NativeListener() {
                            @Override
                            public void onAdFailed() {
                                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native3(), adContainer, space, true, new NativeListener() {
                                    @Override
                                    public void onAdFailed() {
                                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native1(), adContainer, space, true, new NativeListener() {
                                            @Override
                                            public void onAdFailed() {
                                                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native2(), adContainer, space, true, new NativeListener() {
                                                    @Override
                                                    public void onAdFailed() {
                                                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native3(), adContainer, space, true, new NativeListener() {
                                                            @Override
                                                            public void onAdFailed() {
                                                                // native_ids is still 3 here unless another call
                                                                // changed it meanwhile, so a failed round normally
                                                                // resets it to 1 and retries.
                                                                if (Glob.native_ids != 1) {
                                                                    Glob.native_ids = 1;
                                                                    loadNative(context, adContainer, space);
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
            } else {
                // Any other value, including 0 or a negative number, uses the same sequence as
                // order 1. On full failure it switches to 1 and retries once.
                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native3(), adContainer, space, true, new NativeListener() {
                    @Override
                    public void onAdFailed() {
                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native2(), adContainer, space, true, new NativeListener() {
                            @Override
                            public void onAdFailed() {
                                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob1_native1(), adContainer, space, true, new NativeListener() {
                                    @Override
                                    public void onAdFailed() {
                                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native1(), adContainer, space, true, new NativeListener() {
                                            @Override
                                            public void onAdFailed() {
                                                AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native2(), adContainer, space, true, new NativeListener() {
                                                    @Override
                                                    public void onAdFailed() {
                                                        AdmobNative.loadNativeAd_small(context, SharedPrefernceUtility.getAdmob2_native3(), adContainer, space, true, new NativeListener() {
                                                            @Override
                                                            public void onAdFailed() {
                                                                // On this path native_ids is not 1 unless it was
                                                                // changed meanwhile, so a failed round leads to one
                                                                // more round in order 1.
                                                                if (Glob.native_ids != 1) {
                                                                    Glob.native_ids = 1;
                                                                    loadNative(context, adContainer, space);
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
