/*
 * Application that sets up app-open advertising and analytics when the process starts. In the main
 * process only, it initializes the Mobile Ads SDK, registers itself for activity callbacks and
 * process lifecycle events, creates the shared AppOpenAdManager and stores app version 16;
 * analytics activation runs in every process. onActivityStarted tracks the foreground activity,
 * and each process ON_START, delivered through MyApplication_LifecycleAdapter, asks the manager to
 * show a cached ad over it. The manager holds at most one loaded ad, treats it as valid for four
 * hours, rotates among three ad unit ids read from SharedPrefernceUtility, and starts a new load
 * after each show, failed show or empty check.
 */
package cluster.crimefourclub.trueidcallername;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";
    /**
     * Set to this instance only in the main process; stays null in other processes.
     */
    private static MyApplication myApp;
    /**
     * Shared by every caller; onCreate in the main process and init() each replace it with a fresh
     * manager, dropping any cached ad.
     */
    public static AppOpenAdManager appOpenAdManager;
    /**
     * Activity over which the ad is shown when the app returns to the foreground; null until the
     * first activity starts.
     */
    private Activity currentActivity = null;

    /**
     * Called when the ad flow ends for a caller: at once when no ad is ready, or when a shown ad
     * is dismissed or fails to show.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public static void init() {
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Other processes of the app also run onCreate; the ad setup is limited to the process
        // whose name equals the package name.
        if (isMainProcess()) {
            myApp = this;
            registerActivityLifecycleCallbacks(this);
            // Nothing here waits for initialization to finish; the callback is empty.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Process-wide ON_START reaches onMoveToForeground through the generated adapter; it
            // fires when the app as a whole comes to the foreground, not on each activity switch.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            appOpenAdManager = new AppOpenAdManager();
            new TinyDB(this).putInt(SharedPrefernceUtility.APPVERSION, 16);
        }
        // Runs in every process, including those that skipped the setup above.
        YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY").withLogs().withCrashReporting(true).withAppVersion("16.0").build());
        YandexMetrica.enableActivityAutoTracking(this);
    }

    private boolean isMainProcess() {
        // Example: in a process named "<package>:service" the names differ, so this is false; a
        // null name from getProcessNames also gives false.
        return getPackageName().equals(getProcessNames());
    }

    public String getProcessNames() {
        int myPid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running processes for this pid; returns null when no entry matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == myPid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // Uses the one-argument overload, which skips the ad-status and Glob.ads_val_set checks
        // made by the public showAdIfAvailable.
        appOpenAdManager.showAdIfAvailable(this.currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is on screen, newly started activities are ignored, so the stored activity
        // stays the one that was in front before the ad.
        if (!appOpenAdManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    public void showAdIfAvailable(final Activity activity, OnShowAdCompleteListener listener) {
        // Both conditions must hold; otherwise neither the ad nor the listener runs, so a caller
        // waiting on the listener gets no callback.
        if (SharedPrefernceUtility.getAd_status().equalsIgnoreCase("ON") && Glob.ads_val_set == 1) {
            appOpenAdManager.showAdIfAvailable(activity, listener);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Keeps the one cached app-open ad with its load and show state; all use goes through the
     * static appOpenAdManager.
     */
    private static class AppOpenAdManager {
        private static final String LOG_TAG = "AppOpenAdManager";
        private AppOpenAd appOpenAd = null;
        /**
         * Set during a load so a second loadAd call returns instead of sending another request.
         */
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        /**
         * Time of the last successful load in epoch milliseconds; 0 before any load.
         */
        private long loadTime = 0;

        private void loadAd(Context context) {
            // At most one request in flight, and no reload while a fresh ad is cached.
            if (this.isLoadingAd || isAdAvailable()) {
                return;
            }
            this.isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            // Glob.opne_ads picks the ad unit: 1, 2 or 3 use that unit, any other value uses unit
            // 1. Each success increments it and each failure resets it to 1, e.g. 1→2→3→4 after
            // three successes, after which unit 1 is used (4, 5, …) until a failure sets it back
            // to 1.
            if (Glob.opne_ads == 1) {
                // A missing unit id clears the flag and returns without loading, so a later call
                // can try again.
                if (SharedPrefernceUtility.getAdmob1_openad() == null) {
                    this.isLoadingAd = false;
                    return;
                }
                AppOpenAd.load(context, SharedPrefernceUtility.getAdmob1_openad(), request, 1, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenAdManager.this.appOpenAd = ad;
                        AppOpenAdManager.this.isLoadingAd = false;
                        AppOpenAdManager.this.loadTime = new Date().getTime();
                        Glob.opne_ads++;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AppOpenAdManager.this.isLoadingAd = false;
                        Glob.opne_ads = 1;
                    }
                });
            } else if (Glob.opne_ads == 2) {
                if (SharedPrefernceUtility.getAdmob2_openad() == null) {
                    this.isLoadingAd = false;
                    return;
                }
                AppOpenAd.load(context, SharedPrefernceUtility.getAdmob2_openad(), request, 1, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenAdManager.this.appOpenAd = ad;
                        AppOpenAdManager.this.isLoadingAd = false;
                        AppOpenAdManager.this.loadTime = new Date().getTime();
                        Glob.opne_ads++;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AppOpenAdManager.this.isLoadingAd = false;
                        Glob.opne_ads = 1;
                    }
                });
            } else if (Glob.opne_ads == 3) {
                if (SharedPrefernceUtility.getAdmob3_openad() == null) {
                    this.isLoadingAd = false;
                    return;
                }
                AppOpenAd.load(context, SharedPrefernceUtility.getAdmob3_openad(), request, 1, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenAdManager.this.appOpenAd = ad;
                        AppOpenAdManager.this.isLoadingAd = false;
                        AppOpenAdManager.this.loadTime = new Date().getTime();
                        Glob.opne_ads++;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AppOpenAdManager.this.isLoadingAd = false;
                        Glob.opne_ads = 1;
                    }
                });
            } else {
                if (SharedPrefernceUtility.getAdmob1_openad() == null) {
                    this.isLoadingAd = false;
                    return;
                }
                AppOpenAd.load(context, SharedPrefernceUtility.getAdmob1_openad(), request, 1, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenAdManager.this.appOpenAd = ad;
                        AppOpenAdManager.this.isLoadingAd = false;
                        AppOpenAdManager.this.loadTime = new Date().getTime();
                        Glob.opne_ads++;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AppOpenAdManager.this.isLoadingAd = false;
                        Glob.opne_ads = 1;
                    }
                });
            }
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // 3,600,000 ms per hour; for 4 hours the limit is 14,400,000 ms, so an ad loaded 5
            // hours ago (18,000,000 ms) counts as stale.
            return new Date().getTime() - this.loadTime < numHours * 3600000;
        }

        private boolean isAdAvailable() {
            // A stale ad is not cleared here, only reported unavailable, which also lets loadAd
            // replace it.
            return this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4L);
        }

        private void showAdIfAvailable(Activity activity) {
            // Overload with a no-op listener, used by onMoveToForeground.
            showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                }
            });
        }

        private void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
            // A request made during a show is dropped and its listener is never called.
            if (this.isShowingAd) {
                Log.e(LOG_TAG, "The app open ad is already showing.");
            } else if (!isAdAvailable()) {
                Log.e(LOG_TAG, "The app open ad is not ready yet.");
                // The listener runs first so the caller carries on without waiting, then a load
                // starts for the next request.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
            } else {
                Log.d(LOG_TAG, "Will show ad.");
                this.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The ad object is cleared after one show, so the next show needs the load
                        // started below.
                        AppOpenAdManager.this.appOpenAd = null;
                        AppOpenAdManager.this.isShowingAd = false;
                        Log.e(LOG_TAG, "onAdDismissedFullScreenContent.");
                        onShowAdCompleteListener.onShowAdComplete();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        AppOpenAdManager.this.appOpenAd = null;
                        AppOpenAdManager.this.isShowingAd = false;
                        Log.e(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        onShowAdCompleteListener.onShowAdComplete();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e(LOG_TAG, "onAdShowedFullScreenContent.");
                    }
                });
                // Set before show() so onActivityStarted and repeat calls see the ad as showing
                // from this point on.
                this.isShowingAd = true;
                this.appOpenAd.show(activity);
            }
        }
    }
}
