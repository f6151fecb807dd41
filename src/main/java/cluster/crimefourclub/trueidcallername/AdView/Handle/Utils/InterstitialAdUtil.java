/*
 * Shows AdMob interstitials through a fallback chain of three trackers, paced by a mode string
 * read from stored settings. The constructor builds all three AdmobInterstitial instances only
 * when stored settings exist, the status is not "OFF", the type is "ADMOB" and the first
 * interstitial id is set. showInterstitial tries the first tracker, and a failed show hands the
 * same callback to showInterstitial_2, which can fall through to showInterstitial_3. Pacing state
 * lives in static fields here and in Glob, so every instance and every tier reads and changes the
 * same counters. Results reach the caller through Callback.OnClose, called directly when no ad is
 * attempted and from the ad listener when one is.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Utils;

import android.app.Activity;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Admob.AdmobInterstitial;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Listener.InterstitialListener;
import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;

/**
 * Each show method runs the same gate checks and the same mode switch, and they differ in which
 * tracker they use, which id a tracker defaults to when it is replaced, and what they do when a
 * show fails.
 */
public class InterstitialAdUtil {
    /**
     * Flag for the "ON-OFF" mode, flipped on each paced call so ads alternate with skipped calls.
     * Being static, it is shared by all instances and all three tiers, so a flip in one tier is
     * seen by the next tier in the same chain.
     */
    public static Boolean AD_VAL = true;
    /**
     * Counter for the "ON-OFF-OFF" mode. A value of 3 means show, and any other value is
     * incremented and skipped. Starting at 3 makes the very first call show an ad.
     */
    public static int ads_count12 = 3;
    /**
     * Counter for the "ON-ON-OFF" mode, cycling 4, 5, 6. Values 4 and 5 show an ad and 6 skips and
     * resets to 4, so the first two calls show and the third skips.
     */
    public static int ads_count21 = 4;
    /**
     * Tier trackers. Each stays null unless every constructor condition held, and each is replaced
     * with a fresh instance after its ad is closed, so a tracker is not reused after showing.
     */
    private AdmobInterstitial admobInterstitialTracker1;
    private AdmobInterstitial admobInterstitialTracker2;
    private AdmobInterstitial admobInterstitialTracker3;
    /**
     * Activity handed to every AdmobInterstitial built here, including the replacements built
     * inside listener callbacks after the constructor has returned.
     */
    private Activity context;
    /**
     * Read by the show methods only as a null check. The settings themselves come from static
     * getters on SharedPrefernceUtility, not from this object.
     */
    SharedPrefernceUtility appItemTracker;
    String type;
    /**
     * Builds the trackers once, so settings changed after construction do not change which
     * trackers exist. The show methods still re-read status and mode on every call.
     */
    public InterstitialAdUtil(Activity context) {
        this.context = context;

        TinyDB tinyDB = new TinyDB(context);
        // Loads the stored settings object. When getObject gives null, no trackers are built and
        // every show method ends at its first check with OnClose(true).
        appItemTracker = tinyDB.getObject(SharedPrefernceUtility.DATAOBJECT,SharedPrefernceUtility.class);
        // The show methods read type after their own checks, so it is set whatever the status.
        type = SharedPrefernceUtility.getAd_type();

        // The empty branch leaves all three trackers null, which the show methods never reach
        // anyway because they stop at the same null check.
        if (appItemTracker==null){

        }else {
            // With status "OFF" the trackers stay null. The show methods check the status again on
            // each call and answer OnClose(false) in that case.
            if (SharedPrefernceUtility.getAd_status().equals("OFF")) {

            }else {

                if (type.equals("ADMOB")) {

                    // Only the first id is checked, and all three trackers are built together or
                    // not at all, so tiers two and three are null exactly when tier one is.
                    if (SharedPrefernceUtility.getAdmob1_inter() != null) {
                        this.admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                        this.admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                        this.admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                    }

                }

            }
        }
    }

    /**
     * Tier one. The gate order matters for the boolean the caller gets: missing settings give
     * true, a zero Glob.ads_val_set or status "OFF" give false, and a type other than "ADMOB" also
     * gives false. Only after these does the mode from getAd_count pick how the call is paced.
     */
    public void showInterstitial(Callback callback) {
        // Checked first, so a missing settings object answers true even when ads are also switched
        // off by Glob.ads_val_set.
        if (appItemTracker == null) {
            if (callback!=null){
                callback.OnClose(true);
            }
            return;
        } else {
            // A zero here stops the call before the stored status or mode is read. The value is
            // owned by Glob and only read in this file.
            if (Glob.ads_val_set == 0) {
                if (callback!=null) {
                    callback.OnClose(false);
                }
                return;
            } else {
                // Status is matched case-sensitively with equals, while the mode strings below are
                // matched with equalsIgnoreCase.
                if (SharedPrefernceUtility.getAd_status().equals("OFF")) {
                    if (callback!=null){
                        callback.OnClose(false);
                    }
                    return;
                }else {


                    // type was read in the constructor. A type other than "ADMOB" ends the call
                    // with false.
                    if (type.equals("ADMOB")) {
                        // "ON" mode shows on every call with no pacing counter. A null tracker
                        // ends the call with true rather than moving on to tier two.
                        if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON")) {
                            if (this.admobInterstitialTracker1 != null) {
                                // The callback is passed into the listener, so on this path the
                                // caller hears back from onAdClosed or from a later tier, not
                                // before this method returns.
                                this.admobInterstitialTracker1.showAd(new InterstitialListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // The caller is told before the tracker is replaced, so a
                                        // caller that immediately calls showInterstitial again
                                        // from inside OnClose still sees the old tracker instance.
                                        if (callback!=null){
                                            callback.OnClose(false);
                                        }

                                        // Chooses the replacement's id from Glob.inter_ids without
                                        // advancing it. For example, inter_ids 1 builds a tracker
                                        // with id two, 2 gives id three, and 3 resets inter_ids to
                                        // 0 and gives id one. Any other value, such as 0, gives id
                                        // one for this tier.
                                        if (Glob.inter_ids==1){
                                            admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                        }else if (Glob.inter_ids==2){
                                            admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                        }else if (Glob.inter_ids==3) {
                                            Glob.inter_ids = 0;
                                            admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                        }else {
                                            admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                        }

                                    }

                                    @Override
                                    public void onAdFailed() {
                                        // A failed show is not reported to the caller here. The
                                        // same callback goes to tier two, which runs all its gate
                                        // checks again against the current settings.
                                        showInterstitial_2(callback);
                                    }
                                });
                            } else {

                                // Tracker missing: answers true with no fallback to the other
                                // tiers, which are also null whenever this one is.
                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-BACKOFF")) {
                            // A Glob.backinter of 1 skips exactly one call. It is cleared after
                            // the callback, so a caller that reads it inside OnClose still sees 1.
                            if (Glob.backinter == 1) {
                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                                Glob.backinter = 0;
                            }else {
                                if (admobInterstitialTracker1 != null) {
                                    admobInterstitialTracker1.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            // inter_ids is zeroed before the chain below reads it,
                                            // so this branch always takes the final else and
                                            // reloads tier one with id one.
                                            Glob.inter_ids=0;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }

                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }
                                        }

                                        @Override
                                        public void onAdFailed() {
                                            showInterstitial_2(callback);
                                        }
                                    });
                                }else {

                                    // The only increments of Glob.inter_ids in this file are in
                                    // the three ON-BACKOFF null-tracker branches. The new value is
                                    // used by the next close in any mode; for example, 0 becomes
                                    // 1, and a later close builds its tracker from id two.
                                    Glob.inter_ids = Glob.inter_ids+1;

                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }
                            }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-OFF")) {
                                    // With AD_VAL starting true, calls go show, skip, show, skip.
                                    // The flag flips on close or skip, so a failed show in this
                                    // tier leaves it true for tier two.
                                    if (AD_VAL) {
                                        if (admobInterstitialTracker1!=null) {
                                            admobInterstitialTracker1.showAd(new InterstitialListener() {
                                                @Override
                                                public void onAdClosed() {
                                                    // Flipped before the callback, so a caller that
                                                    // shows again from inside OnClose lands in the skip
                                                    // branch.
                                                    AD_VAL = !AD_VAL;
                                                    if (callback != null) {
                                                        callback.OnClose(false);
                                                    }

                                                    if (Glob.inter_ids==1){
                                                        admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                                    }else if (Glob.inter_ids==2){
                                                        admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                                    }else if (Glob.inter_ids==3) {
                                                        Glob.inter_ids = 0;
                                                        admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                                    }else {
                                                        admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                                    }
                                                }

                                                @Override
                                                public void onAdFailed() {
                                                    showInterstitial_2(callback);
                                                }
                                            });
                                        }else {
                                            if (callback!=null){
                                                callback.OnClose(true);
                                            }
                                        }
                                    } else {
                                        // Skip turn: flips the flag back to true so the next call
                                        // shows, and answers true without touching any tracker.
                                        AD_VAL = !AD_VAL;
                                        if (callback != null) {
                                            callback.OnClose(true);
                                        }
                                    }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-OFF-OFF")) {
                            // Worked cycle from the initial 3: show and reset to 1 on close, then
                            // 1 becomes 2 and skips, then 2 becomes 3 and skips, then 3 shows
                            // again. That is one shown ad in every three calls.
                            if (ads_count12==3) {

                                if (admobInterstitialTracker1 != null) {
                                    admobInterstitialTracker1.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            // Reset happens only on close. A failure in this tier
                                            // leaves the counter at 3, so tier two also takes its
                                            // show branch.
                                            ads_count12 = 1;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }
                                        }
                                        @Override
                                        public void onAdFailed() {
                                            showInterstitial_2(callback);
                                        }
                                    });
                                }else {
                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }

                            }else {
                                // Skip turn: the increment walks 1 to 2 to 3, and at 3 the next
                                // call shows.
                                ads_count12++;
                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-ON-OFF")) {

                            // Both 4 and 5 show an ad and each close adds one. A failure in this
                            // tier adds nothing, so tier two sees the same value and also tries to
                            // show.
                            if (ads_count21==4) {

                                if (admobInterstitialTracker1 != null) {
                                    admobInterstitialTracker1.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            // 4 becomes 5, so the next call also shows.
                                            ads_count21++;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }
                                        }
                                        @Override
                                        public void onAdFailed() {
                                            showInterstitial_2(callback);
                                        }
                                    });
                                }else {
                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }

                            }else if (ads_count21==5){

                                if (admobInterstitialTracker1 != null) {
                                    admobInterstitialTracker1.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            // 5 becomes 6, so the next call takes the skip branch.
                                            ads_count21++;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }
                                        }
                                        @Override
                                        public void onAdFailed() {
                                            showInterstitial_2(callback);
                                        }
                                    });
                                }else {
                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }

                            }else if (ads_count21==6){

                                // Skip turn: reset to 4 so the cycle of two shows and one skip
                                // starts again.
                                ads_count21=4;
                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }
                        }else {

                            // Any mode string other than the five matched above, including an
                            // empty one, behaves like "ON": show every call, with no pacing.
                            if (admobInterstitialTracker1 != null) {
                                admobInterstitialTracker1.showAd(new InterstitialListener() {
                                    @Override
                                    public void onAdClosed() {

                                        if (callback!=null){
                                            callback.OnClose(false);
                                        }
                                        if (Glob.inter_ids==1){
                                            admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                        }else if (Glob.inter_ids==2){
                                            admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                        }else if (Glob.inter_ids==3) {
                                            Glob.inter_ids = 0;
                                            admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                        }else {
                                            admobInterstitialTracker1 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                        }
                                    }

                                    @Override
                                    public void onAdFailed() {
                                        showInterstitial_2(callback);
                                    }
                                });
                            }else {

                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }

                        }
                    } else {
                        // Reached when the type is not "ADMOB". The trackers were never built in
                        // that case, and the answer is false rather than the true given for
                        // missing trackers.
                        if (callback!=null){
                            callback.OnClose(false);
                        }
                    }

                }
            }
        }
    }


    /**
     * Tier two, entered from tier one's failed shows or called directly. Every gate runs again, so
     * a status changed to "OFF" between the failure and this call answers false. Its replacements
     * default to id two, and its failures move on to showInterstitial_3.
     */
    public void showInterstitial_2(Callback callback) {
        // Repeats tier one's gates in the same order, so a direct call to this tier gets the same
        // true or false answers as tier one for each gate.
        if (appItemTracker == null) {
            if (callback!=null){
                callback.OnClose(true);
            }
            return;
        } else {
            if (Glob.ads_val_set == 0) {
                if (callback!=null) {
                    callback.OnClose(false);
                }
                return;
            } else {
                if (SharedPrefernceUtility.getAd_status().equals("OFF")) {
                    if (callback!=null) {
                        callback.OnClose(false);
                    }
                    return;
                }else {


                    if (type.equals("ADMOB")) {
                        if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON")) {

                            // "ON" mode for tier two. A null tracker answers true and does not go
                            // on to tier three.
                            if (this.admobInterstitialTracker2 != null) {
                                this.admobInterstitialTracker2.showAd(new InterstitialListener() {
                                    @Override
                                    public void onAdClosed() {
                                        if (callback!=null){
                                            callback.OnClose(false);
                                        }
                                        if (Glob.inter_ids==1){
                                            admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                        }else if (Glob.inter_ids==2){
                                            admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                        }else if (Glob.inter_ids==3) {
                                            Glob.inter_ids = 0;
                                            admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                        }else {
                                            // Unlike tier one, an inter_ids value outside 1 to 3
                                            // rebuilds this tracker with id two, keeping the tier
                                            // on its own id by default.
                                            admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                        }
                                    }

                                    @Override
                                    public void onAdFailed() {
                                        showInterstitial_3(callback);
                                    }
                                });
                            } else {
                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-BACKOFF")) {
                            // Reached from tier one only after tier one saw backinter other than 1
                            // and its show failed, so on that route this branch goes on to show
                            // tracker two.
                            if (Glob.backinter == 1) {
                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                                Glob.backinter = 0;
                            }else {
                                if (admobInterstitialTracker2 != null) {
                                    admobInterstitialTracker2.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            // inter_ids is zeroed first, so the chain below takes
                                            // the final else and tier two is rebuilt with id two.
                                            Glob.inter_ids=0;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }
                                        }

                                        @Override
                                        public void onAdFailed() {
                                            showInterstitial_3(callback);
                                        }
                                    });
                                }else {

                                    // Advances inter_ids for later closes; for example, from 2 to
                                    // 3, after which the next close in any tier resets it to 0 and
                                    // loads id one.
                                    Glob.inter_ids = Glob.inter_ids+1;

                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }
                            }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-OFF")) {

                            // On the fallback route AD_VAL is still true, because tier one flips
                            // it only on close.
                            if (AD_VAL) {
                                if (admobInterstitialTracker2!=null) {
                                    admobInterstitialTracker2.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            AD_VAL = !AD_VAL;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }
                                        }

                                        @Override
                                        public void onAdFailed() {
                                            // The flag flips before the hand-off, so tier three
                                            // then sees false, takes its skip branch, flips it
                                            // back to true and answers true without showing its
                                            // own ad.
                                            AD_VAL = !AD_VAL;
                                            showInterstitial_3(callback);
                                        }
                                    });
                                }else {
                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }
                            } else {
                                AD_VAL = !AD_VAL;

                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-OFF-OFF")) {

                            if (ads_count12==3) {

                                if (admobInterstitialTracker2!=null) {
                                    admobInterstitialTracker2.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            // Close resets to 1, giving two skipped calls before
                                            // the next show.
                                            ads_count12 = 1;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }
                                        }
                                        @Override
                                        public void onAdFailed() {
                                            // Set to 1 before the hand-off, so tier three sees 1,
                                            // takes its skip branch, moves the counter to 2 and
                                            // answers true without showing.
                                            ads_count12 = 1;
                                            showInterstitial_3(callback);
                                        }
                                    });
                                }else {
                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }

                            }else {
                                ads_count12++;
                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-ON-OFF")) {

                            // On the fallback route the counter is still 4, because tier one only
                            // advances it on close.
                            if (ads_count21==4) {

                                if (admobInterstitialTracker2!=null) {
                                    admobInterstitialTracker2.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            ads_count21++;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }

                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }
                                        }
                                        @Override
                                        public void onAdFailed() {
                                            // Advancing before the hand-off moves 4 to 5, so tier
                                            // three takes its 5 branch and still tries to show
                                            // with tracker three.
                                            ads_count21++;
                                            showInterstitial_3(callback);
                                        }
                                    });
                                }else {
                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }

                            }else if (ads_count21==5){

                                // Reached directly, or from tier one when the counter was 5 and
                                // tier one's show failed.
                                if (admobInterstitialTracker2!=null) {
                                    admobInterstitialTracker2.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            ads_count21++;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }
                                        }
                                        @Override
                                        public void onAdFailed() {
                                            ads_count21++;
                                            // Moves 5 to 6 before the hand-off, so tier three
                                            // takes its 6 branch, resets to 4 and answers true
                                            // without showing.
                                            showInterstitial_3(callback);
                                        }
                                    });
                                }else {
                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }

                            }else if (ads_count21==6){

                                // Skip turn, resetting the cycle to 4. Tier one reaches this tier
                                // only on a failed show, which never happens at 6, so this branch
                                // runs only on a direct call.
                                ads_count21=4;
                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }

                        }else {

                            // Unmatched mode strings show on every call, as in tier one, with
                            // failures passed on to tier three.
                            if (admobInterstitialTracker2!=null) {
                                admobInterstitialTracker2.showAd(new InterstitialListener() {
                                    @Override
                                    public void onAdClosed() {
                                        if (callback!=null){
                                            callback.OnClose(false);
                                        }
                                        if (Glob.inter_ids==1){
                                            admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                        }else if (Glob.inter_ids==2){
                                            admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                        }else if (Glob.inter_ids==3) {
                                            Glob.inter_ids = 0;
                                            admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                        }else {
                                            admobInterstitialTracker2 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                        }
                                    }
                                    @Override
                                    public void onAdFailed() {
                                        showInterstitial_3(callback);
                                    }
                                });
                            }else {

                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }

                        }

                    } else {
                        // Non-"ADMOB" type answers false, matching tier one.
                        if (callback!=null){
                            callback.OnClose(false);
                        }
                    }

                }
            }
        }
    }


    /**
     * Last tier, using the third tracker. A failure here ends the chain with OnClose(true) instead
     * of handing off. This tier's default replacement id is the third one.
     */
    public void showInterstitial_3(Callback callback) {
        // Same gates as the other tiers, rerun on entry from tier two, so state changes between
        // the failures are picked up.
        if (appItemTracker == null) {
            if (callback!=null){
                callback.OnClose(true);
            }
            return;
        } else {
            if (Glob.ads_val_set == 0) {
                if (callback!=null) {
                    callback.OnClose(false);
                }
                return;
            } else {
                if (SharedPrefernceUtility.getAd_status().equals("OFF")) {
                    if (callback!=null) {
                        callback.OnClose(false);
                    }
                    return;
                }else {

                    if (type.equals("ADMOB")) {

                        // "ON" mode for the last tier. The failure listener below reports to the
                        // caller directly, since no tier follows.
                        if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON")) {

                            if (this.admobInterstitialTracker3 != null) {
                                this.admobInterstitialTracker3.showAd(new InterstitialListener() {
                                    @Override
                                    public void onAdClosed() {
                                        if (callback!=null){
                                            callback.OnClose(false);
                                        }

                                        if (Glob.inter_ids==1){
                                            admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                        }else if (Glob.inter_ids==2){
                                            admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                        }else if (Glob.inter_ids==3) {
                                            Glob.inter_ids = 0;
                                            admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                        }else {
                                            // An inter_ids value outside 1 to 3 rebuilds this
                                            // tracker with id three.
                                            admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                        }

                                    }

                                    @Override
                                    public void onAdFailed() {

                                        // The true here is the same answer as a missing tracker,
                                        // so the caller cannot tell a failed show from an ad that
                                        // was never attempted.
                                        if (callback!=null){
                                            callback.OnClose(true);
                                        }

                                    }
                                });
                            } else {

                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-BACKOFF")) {
                            // On the fallback route backinter is already not 1, since tier one
                            // would have skipped and ended the chain otherwise.
                            if (Glob.backinter == 1) {
                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                                Glob.backinter = 0;
                            }else {
                                if (admobInterstitialTracker3 != null) {
                                    admobInterstitialTracker3.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            // Zeroed first, so the chain below takes the else and
                                            // reloads tier three with id three.
                                            Glob.inter_ids=0;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }
                                        }

                                        @Override
                                        public void onAdFailed() {
                                            if (callback!=null){
                                                callback.OnClose(true);
                                            }
                                        }
                                    });
                                }else {

                                    // Advances inter_ids by one for later closes, as in the other
                                    // tiers, and answers true without an ad.
                                    Glob.inter_ids = Glob.inter_ids+1;

                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }
                            }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-OFF")) {

                            // Reached as true only by a direct call or when earlier tiers left the
                            // flag true; tier two's failure listener flips it to false before
                            // handing off.
                            if (AD_VAL) {

                                if (admobInterstitialTracker3!=null) {
                                    admobInterstitialTracker3.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            AD_VAL = !AD_VAL;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }
                                        }

                                        @Override
                                        public void onAdFailed() {
                                            // The flag still flips on failure, so the next call
                                            // takes the skip branch as if an ad had been shown.
                                            AD_VAL = !AD_VAL;
                                            if (callback!=null){
                                                callback.OnClose(true);
                                            }
                                        }
                                    });
                                }else {
                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }
                            } else {
                                AD_VAL = !AD_VAL;

                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-OFF-OFF")) {

                            // On entry from tier two's failure the counter is 1, so this tier
                            // skips; the show branch runs at 3 only on a direct call.
                            if (ads_count12==3) {

                                if (admobInterstitialTracker3!=null) {
                                    admobInterstitialTracker3.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            ads_count12 = 1;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }
                                        }
                                        @Override
                                        public void onAdFailed() {
                                            // Reset to 1 on failure too, so the two skip calls
                                            // follow whether or not the ad was shown.
                                            ads_count12 = 1;
                                            if (callback!=null){
                                                callback.OnClose(true);
                                            }
                                        }
                                    });
                                }else {
                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }

                            }else {
                                ads_count12++;
                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }
                        }else if (SharedPrefernceUtility.getAd_count().equalsIgnoreCase("ON-ON-OFF")) {

                            // Same 4, 5, 6 cycle as the other tiers. Entry from tier two's failure
                            // arrives with the counter already advanced by one.
                            if (ads_count21==4) {

                                if (admobInterstitialTracker2!=null) {
                                    admobInterstitialTracker2.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            ads_count21++;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }
                                        }
                                        @Override
                                        public void onAdFailed() {
                                            // Advances the counter and ends the chain with true,
                                            // since there is no further tier.
                                            ads_count21++;
                                            if (callback!=null){
                                                callback.OnClose(true);
                                            }
                                        }
                                    });
                                }else {
                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }

                            }else if (ads_count21==5){

                                // The usual entry from tier two, which advanced the counter from 4
                                // to 5 before handing off.
                                if (admobInterstitialTracker3!=null) {
                                    admobInterstitialTracker3.showAd(new InterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            ads_count21++;
                                            if (callback!=null){
                                                callback.OnClose(false);
                                            }
                                            if (Glob.inter_ids==1){
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                            }else if (Glob.inter_ids==2){
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }else if (Glob.inter_ids==3) {
                                                Glob.inter_ids = 0;
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                            }else {
                                                admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                            }
                                        }
                                        @Override
                                        public void onAdFailed() {
                                            // 5 becomes 6, so the next call skips and resets the
                                            // cycle.
                                            ads_count21++;
                                            if (callback!=null){
                                                callback.OnClose(true);
                                            }
                                        }
                                    });
                                }else {
                                    if (callback!=null){
                                        callback.OnClose(true);
                                    }
                                }

                            }else if (ads_count21==6){

                                // Reached from tier two's failure at 5, which advanced the counter
                                // to 6: the chain ends with true and the cycle restarts at 4.
                                ads_count21=4;
                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }
                        }else {

                            // Unmatched mode strings show every call. A failure here ends the
                            // chain.
                            if (admobInterstitialTracker3!=null) {
                                admobInterstitialTracker3.showAd(new InterstitialListener() {
                                    @Override
                                    public void onAdClosed() {

                                        if (callback!=null){
                                            callback.OnClose(false);
                                        }

                                        if (Glob.inter_ids==1){
                                            admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob2_inter());
                                        }else if (Glob.inter_ids==2){
                                            admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                        }else if (Glob.inter_ids==3) {
                                            Glob.inter_ids = 0;
                                            admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob1_inter());
                                        }else {
                                            admobInterstitialTracker3 = new AdmobInterstitial(context, SharedPrefernceUtility.getAdmob3_inter());
                                        }

                                    }
                                    @Override
                                    public void onAdFailed() {
                                        // Last fallback in the chain: the caller gets true and no
                                        // further tier is tried.
                                        if (callback!=null) {
                                            callback.OnClose(true);
                                        }
                                    }
                                });
                            }else {

                                if (callback!=null){
                                    callback.OnClose(true);
                                }
                            }

                        }

                    } else {
                        // Non-"ADMOB" type answers false, as in the other tiers.
                        if (callback!=null){
                            callback.OnClose(false);
                        }
                    }

                }
            }
        }
    }

    /**
     * Single-method listener through which every show method reports back. It may be called
     * synchronously, or later from an ad listener.
     */
    public interface Callback {
        /**
         * From the shown paths, false follows a closed ad, a zero Glob.ads_val_set, status "OFF"
         * or a type other than "ADMOB"; true follows missing settings, a missing tracker, a paced
         * skip or a failure that ends the chain.
         */
        void OnClose(boolean vas);
    }
}
