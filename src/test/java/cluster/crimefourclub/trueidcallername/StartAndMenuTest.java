/*
 * Covers the launch path and the screens around the main menu. The tests check the splash fetch of
 * the remote config and what a blocked app, a failed or badly typed config, or a newer remote
 * version leads to. They also cover the no-internet dialog, BACK through the ads, and the exit,
 * thank-you and start screens. Most tests call AppRun.start with a config and get back the screen
 * the app settles on. Where a test must act on the splash itself, it uses boot and then launches
 * the splash directly. Started intents are read with nextIntent, which removes each one as it
 * reads it, so tests that open Home first clear its permission request.
 */
package cluster.crimefourclub.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import am.appwise.components.ni.NoInternetDialog;
import cluster.crimefourclub.trueidcallername.Activity.Device_Info_Activity;
import cluster.crimefourclub.trueidcallername.Activity.ExitActivity;
import cluster.crimefourclub.trueidcallername.Activity.Home_Activity;
import cluster.crimefourclub.trueidcallername.Activity.ISD_Code_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Main_Menu_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Near_By_Place_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Number_Location_Activity;
import cluster.crimefourclub.trueidcallername.Activity.PrivacyActivity;
import cluster.crimefourclub.trueidcallername.Activity.Splash_Activity;
import cluster.crimefourclub.trueidcallername.Activity.StartActivity;
import cluster.crimefourclub.trueidcallername.Activity.System_Info_Activity;
import cluster.crimefourclub.trueidcallername.Activity.ThankyouActivity;
import cluster.crimefourclub.trueidcallername.Activity.USSD_Code_Activity;
import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;
import cluster.crimefourclub.trueidcallername.AdView.RemoteData;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Start and remote config, the blocked app, the main menu, exit, thank-you and start screens. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /**
     * Returns the next activity intent recorded on the application and removes it from the queue,
     * or null when none is left.
     */
    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startReadsTheConfigAndReachesTheMainMenuWithAds() throws Exception {
        // start returns the screen reached once the config has been read. The stored version 16,
        // the two promo apps and the interstitial unit all come from that config.
        Activity menu = AppRun.start(AppRun.config().toString());
        assertEquals(Main_Menu_Activity.class, menu.getClass());
        assertEquals(16, new TinyDB(menu).getInt(SharedPrefernceUtility.APPVERSION));
        RemoteData remote = new RemoteData(menu);
        assertEquals(2, remote.getPromoApps1().size());
        assertEquals("Weather", remote.getPromoApps2().get(1).getAppName());
        assertEquals("ca-app-pub-3940256099942544/1033173713", SharedPrefernceUtility.getAdmob3_inter());
        // The native ad holds a headline view, which shows that ads are on when the config loads.
        assertNotNull(menu.findViewById(R.id.id_native_ad).findViewById(R.id.native_headline));
    }

    @Test
    public void splashResumedAgainFetchesAndNavigatesOnce() throws Exception {
        AppRun.boot(AppRun.config().toString());
        org.robolectric.android.controller.ActivityController<Splash_Activity> splash =
                org.robolectric.Robolectric.buildActivity(Splash_Activity.class).setup();
        // Waits until the first fetch has filled the promo list.
        AppRun.settle(() -> SharedPrefernceUtility.appListItems1.size() > 0);
        splash.pause().resume(); // as when the open ad is dismissed
        assertEquals(Main_Menu_Activity.class, AppRun.follow(splash.get()).getClass());
        // Sixty rounds of idling and a 50 ms sleep, about three seconds in all, give a second
        // fetch or navigation time to happen. The list still holds 2 and not 4, and no further
        // screen starts.
        for (int wait = 0; wait < 60; wait++) {
            AppRun.idle();
            Thread.sleep(50);
        }
        assertEquals(2, SharedPrefernceUtility.appListItems1.size());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void blockedAppShowsTheInstallDialogAndFourBacksClose() throws Exception {
        // app_status set to false blocks the app.
        AppRun.boot(AppRun.configWith("app_status", false));
        Activity splash = AppRun.launch(Splash_Activity.class, null);
        AppRun.settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so BACK does not simply close it, and the presses are
        // counted.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.yesexit).performClick();
        // The dialog's button opens the URL held as other_url.
        assertEquals(SharedPrefernceUtility.getOther_url(), nextIntent().getDataString());
        // The splash is checked before each press, so it stays open through three presses and is
        // finishing only after the fourth. None of the presses starts a screen.
        for (int press = 1; press <= 4; press++) {
            assertFalse(splash.isFinishing());
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(splash.isFinishing());
        assertNull(nextIntent());
    }

    @Test
    public void failedConfigRequestGoesToTheMainMenuWithAdsOff() throws Exception {
        // A null config makes the request fail.
        Activity menu = AppRun.start(null);
        assertEquals(Main_Menu_Activity.class, menu.getClass());
        // Nothing is stored as the data object, the layout holds no native headline, and the
        // second promo list stays empty.
        assertNull(new TinyDB(menu).getObject(SharedPrefernceUtility.DATAOBJECT, SharedPrefernceUtility.class));
        assertNull(menu.findViewById(R.id.native_headline));
        assertTrue(new RemoteData(menu).getPromoApps2().isEmpty());

        // a config with a value of the wrong type goes the same way
        menu = AppRun.start(AppRun.configWith("app_status", "maybe"));
        assertEquals(Main_Menu_Activity.class, menu.getClass());
        assertNull(new TinyDB(menu).getObject(SharedPrefernceUtility.DATAOBJECT, SharedPrefernceUtility.class));
    }

    @Test
    public void offlineScreenShowsNoInternetAndBuildsItselfWhenOnline() throws Exception {
        AppRun.start(AppRun.config().toString());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity menu = AppRun.launch(Main_Menu_Activity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoInternetDialog && dialog.isShowing());
        // The start button has no listener yet, so the menu is not built while offline.
        assertFalse(menu.findViewById(R.id.ll_start).hasOnClickListeners());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // A connectivity broadcast for a connected Wi-Fi network is delivered by idle. It closes
        // the dialog and gives the start button its listener.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.idle();
        assertFalse(dialog.isShowing());
        assertTrue(menu.findViewById(R.id.ll_start).hasOnClickListeners());

        // Home with its ads loaded, then offline
        org.robolectric.android.controller.ActivityController<Home_Activity> home =
                org.robolectric.Robolectric.buildActivity(Home_Activity.class).setup();
        AppRun.idle();
        nextIntent(); // its permission request
        shadowOf(cm).setActiveNetworkInfo(null);
        // Going offline and then pausing and resuming hides the native ad that loaded while
        // online.
        home.pause().resume();
        assertEquals(View.GONE, home.get().findViewById(R.id.id_native_ad).getVisibility());

        // BACK on a screen opened offline still leaves it, through the ads
        for (Class<? extends Activity> screen : java.util.Arrays.asList(Device_Info_Activity.class, Near_By_Place_Activity.class,
                Number_Location_Activity.class, System_Info_Activity.class, USSD_Code_Activity.class, ISD_Code_Activity.class)) {
            Activity tool = AppRun.launch(screen, null);
            tool.onBackPressed();
            // settle waits until the screen finishes, which it must do even with no network.
            AppRun.settle(tool::isFinishing);
        }
        Activity offlineMenu = AppRun.launch(Main_Menu_Activity.class, null);
        offlineMenu.onBackPressed();
        // Offline, BACK on the menu still reaches the exit screen, and BACK there shows its
        // confirm panel instead of leaving.
        Activity exit = AppRun.follow(offlineMenu);
        assertEquals(ExitActivity.class, exit.getClass());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exit_dialog).getVisibility());
    }

    @Test
    public void newerRemoteVersionShowsTheUpdateDialog() throws Exception {
        // A remote version of 17, one above the 16 in the default config, brings up the update
        // dialog.
        Activity menu = AppRun.start(AppRun.configWith("app_version", 17));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView button = dialog.findViewById(R.id.yesexit);
        assertEquals("Update", button.getText().toString());
        button.performClick();
        // The update button opens the store page for the app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=" + menu.getPackageName(), nextIntent().getDataString());
    }

    @Test
    public void mainMenuButtonsAndBack() throws Exception {
        Activity menu = AppRun.start(AppRun.config().toString());
        // With network on and a current version, no dialog shows.
        assertNull(ShadowDialog.getLatestDialog());
        menu.findViewById(R.id.ll_start).performClick();
        assertEquals(Home_Activity.class, AppRun.follow(menu).getClass());
        nextIntent(); // Home's permission request
        menu.findViewById(R.id.ll_share).performClick();
        // Share goes through a chooser. The text of its wrapped intent carries the app's store
        // link.
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=cluster.crimefourclub.trueidcallername"));
        menu.findViewById(R.id.ll_more).performClick();
        // More opens the developer link from the string resources.
        assertEquals(menu.getString(R.string.developer_link), nextIntent().getDataString());
        menu.findViewById(R.id.ll_privacy).performClick();
        assertNull(nextIntent()); // the interstitial is on screen first
        assertEquals(PrivacyActivity.class, AppRun.follow(menu).getClass());
        menu.onBackPressed();
        // BACK on the menu opens the exit screen and finishes the menu.
        assertEquals(ExitActivity.class, AppRun.follow(menu).getClass());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backOnAToolScreenShowsItsAdsThenFinishes() throws Exception {
        AppRun.start(AppRun.config().toString());
        for (Class<? extends Activity> screen : java.util.Arrays.asList(cluster.crimefourclub.trueidcallername.Activity.USSD_Code_Activity.class,
                cluster.crimefourclub.trueidcallername.Activity.Caller_Info_Activity.class)) {
            Activity tool = AppRun.launch(screen, null);
            tool.onBackPressed();
            // Each tool screen keeps showing while its ads are up and finishes only once they are
            // done.
            assertFalse(tool.isFinishing()); // the app-open ad, then the interstitial, are on screen
            AppRun.settle(tool::isFinishing);
        }
    }

    @Test
    public void exitThankYouAndStartScreens() throws Exception {
        AppRun.start(AppRun.config().toString());
        Activity exit = AppRun.launch(ExitActivity.class, null);
        RecyclerView promo = exit.findViewById(R.id.rvApplist);
        // The exit screen lists the two promo apps from the config.
        assertEquals(2, promo.getAdapter().getItemCount());
        View first = promo.getLayoutManager().findViewByPosition(0);
        // before BACK the grid has room, its first row whole on screen
        assertTrue(promo.getHeight() > 0 && first != null && first.getBottom() <= promo.getHeight());
        first.performClick();
        // Tapping a promo app opens its market page.
        assertEquals("market://details?id=com.example.notes", nextIntent().getDataString());
        exit.onBackPressed();
        // BACK shows the confirm panel. Choosing No there returns to the main menu.
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exit_dialog).getVisibility());
        exit.findViewById(R.id.id_no).performClick();
        assertEquals(Main_Menu_Activity.class, AppRun.follow(exit).getClass());
        exit = AppRun.launch(ExitActivity.class, null);
        // A fresh exit screen is used for Yes, which leads to the thank-you screen.
        exit.findViewById(R.id.id_yes).performClick();
        Activity thanks = AppRun.follow(exit);
        assertEquals(ThankyouActivity.class, thanks.getClass());

        // No on the thank-you screen opens the start screen, which lists the same two promo apps.
        thanks.findViewById(R.id.id_no).performClick();
        Activity start = AppRun.follow(thanks);
        assertEquals(StartActivity.class, start.getClass());
        RecyclerView startPromo = start.findViewById(R.id.rvApplist);
        assertEquals(2, startPromo.getAdapter().getItemCount());
        start.findViewById(R.id.ad_call_to_action).performClick();
        // The call-to-action shows a progress dialog with a spinner. Once the main menu has been
        // reached the dialog is no longer showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress.findViewById(R.id.spin_kit));
        assertTrue(progress.isShowing());
        assertEquals(Main_Menu_Activity.class, AppRun.follow(start).getClass());
        assertFalse(progress.isShowing());

        // The thank-you screen is still reachable, and Yes on it finishes the screen.
        thanks.findViewById(R.id.id_yes).performClick();
        assertTrue(thanks.isFinishing());
    }
}
