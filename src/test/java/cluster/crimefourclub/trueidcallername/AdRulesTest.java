/*
 * Drives the app's ad helpers under Robolectric against a served config and checks the outcomes:
 * which interstitial calls show an ad under each ad_count cadence, how the interstitial falls back
 * through three ids, how banner and native loaders move to another id after a failure, and how the
 * app-open counter Glob.opne_ads advances and resets. Each test starts the app through AppRun,
 * which first resets the shared static ad state. tearDown stops the config server so the next test
 * can serve its own.
 */
package cluster.crimefourclub.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.BannerUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.NativeUtil_300;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Interstitial cadences and tiers, banner and native id switching, app-open rotation. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * Ads loaded under these tests show "Ad " plus the id that filled as their headline, so this
     * prefix plus a suffix names the id expected to win.
     */
    private static final String ID = "ca-app-pub-3940256099942544/";

    @After
    public void tearDown() {
        // Stops the config server after each test so its port and thread do not outlive the test.
        AppRun.stop();
    }

    /** What each of calls showInterstitial calls reported: false an ad was shown and closed, true none was. */
    private static List<Boolean> show(Activity activity, int calls) {
        // One util serves every call in the batch, so the calls share whatever state it keeps
        // between shows.
        InterstitialAdUtil util = new InterstitialAdUtil(activity);
        List<Boolean> results = new ArrayList<>();
        for (int i = 0; i < calls; i++) {
            // Idling before each call lets posted loads finish, and idling after it lets the show
            // and close callbacks run, so results gets one entry per call.
            AppRun.idle();
            util.showInterstitial(results::add);
            AppRun.idle();
        }
        return results;
    }

    @Test
    public void interstitialCadences() throws Exception {
        Activity menu = AppRun.start(AppRun.config().toString());
        // With ON every call shows: three calls, three false.
        SharedPrefernceUtility.setAd_count("ON");
        assertEquals("[false, false, false]", show(menu, 3).toString());
        SharedPrefernceUtility.setAd_count("ON-OFF");
        // ON-OFF alternates, starting with a show: calls 1 and 3 show, calls 2 and 4 do not.
        assertEquals("[false, true, false, true]", show(menu, 4).toString());
        SharedPrefernceUtility.setAd_count("ON-OFF-OFF");
        // ON-OFF-OFF repeats every three calls, so call 4 shows again.
        assertEquals("[false, true, true, false]", show(menu, 4).toString());
        SharedPrefernceUtility.setAd_count("ON-ON-OFF");
        // ON-ON-OFF shows twice, skips once, then starts over with a show on call 4.
        assertEquals("[false, false, true, false]", show(menu, 4).toString());
        SharedPrefernceUtility.setAd_count("ON-BACKOFF");
        // With backinter set the way a back press sets it, ON-BACKOFF skips the first call and
        // shows on the second.
        Glob.backinter = 1;
        assertEquals("[true, false]", show(menu, 2).toString());

        // with no first id there are no trackers: a show slot still answers
        AppRun.reset();
        SharedPrefernceUtility.setAdmob1_inter(null);
        for (String cadence : new String[]{"ON-OFF", "ON-OFF-OFF", "ON-ON-OFF"}) {
            SharedPrefernceUtility.setAd_count(cadence);
            // The cadence is the assertion message, so a failure names the cadence that broke.
            assertEquals(cadence, "[true]", show(menu, 1).toString());
        }
        // made while ads were OFF, shown after they are ON again
        SharedPrefernceUtility.setAd_status("OFF");
        // This util is built while ad_status is OFF. After status is back ON, its callback is
        // still expected to fire, with true.
        InterstitialAdUtil madeOff = new InterstitialAdUtil(menu);
        SharedPrefernceUtility.setAd_status("ON");
        List<Boolean> results = new ArrayList<>();
        // No idle follows this call, so the answer must arrive synchronously inside
        // showInterstitial.
        madeOff.showInterstitial(results::add);
        assertEquals("[true]", results.toString());
    }

    @Test
    public void interstitialFallsBackThroughItsThreeTiers() throws Exception {
        // configWith blanks the first two interstitial ids, so only the third can fill.
        Activity menu = AppRun.start(AppRun.configWith("admob1_inter", "", "admob2_inter", ""));
        // The third id alone still shows an ad.
        assertEquals("[false]", show(menu, 1).toString());
        SharedPrefernceUtility.setAd_count("ON-BACKOFF");
        // The fallback also holds under the ON-BACKOFF cadence.
        assertEquals("[false]", show(menu, 1).toString());
        SharedPrefernceUtility.setAdmob3_inter("");
        // With all three ids blank nothing can fill, so the call reports true; the next check
        // repeats this under plain ON.
        assertEquals("[true]", show(menu, 1).toString());
        SharedPrefernceUtility.setAd_count("ON");
        assertEquals("[true]", show(menu, 1).toString());
    }

    @Test
    public void bannerAndNativeSwitchToTheNextIdOnFailure() throws Exception {
        // Blanking the first native id, the third native id and the banner id means each loader
        // must fail once and move to another id before it fills.
        Activity menu = AppRun.start(AppRun.configWith("admob1_native1", "", "admob1_native3", "", "admob1_banner", ""));
        RelativeLayout banner = new RelativeLayout(menu);
        // By default loadBanner_customise fills the slot with a native layout, which is read here
        // through its native_headline view.
        BannerUtil.loadBanner_customise(menu, banner, null);
        AppRun.idle();
        assertEquals("Ad " + ID + "22477212", ((TextView) banner.findViewById(R.id.native_headline)).getText().toString());

        // With native_banner set to BANNER, the same call loads a banner view instead; its text
        // sits in the first child's first child.
        SharedPrefernceUtility.setNative_banner("BANNER");
        RelativeLayout adBanner = new RelativeLayout(menu);
        BannerUtil.loadBanner_customise(menu, adBanner, null);
        AppRun.idle();
        assertEquals("Ad " + ID + "6300978112", ((TextView) ((android.view.ViewGroup) adBanner.getChildAt(0)).getChildAt(0)).getText().toString());

        RelativeLayout big = new RelativeLayout(menu);
        NativeUtil_300.loadNative_300_exit(menu, big, null);
        AppRun.idle();
        assertEquals("Ad " + ID + "22477121", ((TextView) big.findViewById(R.id.native_headline)).getText().toString());

        // when every id fails, loading ends after a round instead of starting over
        SharedPrefernceUtility.setAdmob2_native1("");
        SharedPrefernceUtility.setAdmob1_native2("");
        SharedPrefernceUtility.setAdmob2_native2("");
        SharedPrefernceUtility.setAdmob2_native3("");
        SharedPrefernceUtility.setAdmob2_banner("");
        BannerUtil.loadBanner_customise(menu, new RelativeLayout(menu), null);
        SharedPrefernceUtility.setNative_banner("NATIVE");
        BannerUtil.loadBanner_customise(menu, new RelativeLayout(menu), null);
        NativeUtil_300.loadNative_300_exit(menu, new RelativeLayout(menu), null);
        // The looper is stepped one task at a time, up to 100, so a loader that kept retrying
        // would still end the loop; the assertion then fails if work is still queued.
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        for (int task = 0; task < 100 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
    }

    @Test
    public void appOpenIdsRotateOnSuccessAndResetOnFailure() throws Exception {
        AppRun.start(AppRun.config().toString());
        // The splash's app-open loads ran during start, so the counter has already moved past its
        // reset value 1.
        assertTrue(Glob.opne_ads >= 2); // each fill moves on to the next id
        MyApplication.init();
        SharedPrefernceUtility.setAdmob2_openad("");
        SharedPrefernceUtility.setAdmob3_openad("");
        // Starting from the second id while the second and third are blank, the launch's load
        // fails, and the counter is expected back at 1.
        Glob.opne_ads = 2;
        AppRun.launch(cluster.crimefourclub.trueidcallername.Activity.StartActivity.class, null);
        assertEquals(1, Glob.opne_ads); // a failed load starts over at the first id

        // a load asked for before the id is stored does not block the later ones
        MyApplication.init();
        SharedPrefernceUtility.setAdmob1_openad(null);
        Activity menu = AppRun.launch(cluster.crimefourclub.trueidcallername.Activity.Main_Menu_Activity.class, null);
        ((MyApplication) menu.getApplication()).showAdIfAvailable(menu, () -> { });
        // The first request above ran while the first id was null. Once the id is stored, the
        // second request is expected to load and move the counter to 2.
        SharedPrefernceUtility.setAdmob1_openad(ID + "3419835291");
        ((MyApplication) menu.getApplication()).showAdIfAvailable(menu, () -> { });
        AppRun.idle();
        assertEquals(2, Glob.opne_ads);
    }
}
