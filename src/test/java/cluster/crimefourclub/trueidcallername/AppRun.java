/*
 * Boots the app inside Robolectric's sandbox and walks it through its screens as a device would.
 * boot sets up the process (lifecycle owner, Firebase, a paused choreographer), clears shared
 * static state and points SharedPrefernceUtility.JSONURL at a local config server. start then
 * launches the splash and follows it to the next screen. Robolectric records startActivity calls
 * instead of running them, so follow polls for the recorded intent and launches it. settle
 * advances the main looper together with real time, for answers that arrive on other threads.
 */
package cluster.crimefourclub.trueidcallername;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;


import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;

import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import remoteconfig.ConfigServer;

/**
 * Runs the app as Android would under Robolectric: does what the manifest's providers do, serves
 * a config through the config stand-in, and follows each activity the app starts.
 */
public class AppRun {
    /**
     * Null when no config server runs; boot and stop keep it that way, so one sandbox holds at
     * most one server.
     */
    public static HttpServer server;

    /** The providers' part (Robolectric creates none), then the config server for file, or none when file is null. */
    public static void boot(String file) throws Exception {
        // Robolectric runs no content providers, so the process lifecycle owner is initialised by
        // hand.
        ProcessLifecycleOwner.init$lifecycle_process_release(RuntimeEnvironment.getApplication());
        // initializeApp throws if the default app already exists, which an earlier test in the
        // same sandbox may have created, so the check comes first.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        // frames only as the clock runs: the promo lists' blink animation restarts itself forever
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // stop runs before reset and before the new server, so a server left by an earlier test
        // does not keep running.
        stop();
        reset();
        if (file == null) {
            SharedPrefernceUtility.JSONURL = "http://127.0.0.1:9/exec"; // nothing listens on the discard port
        } else {
            server = ConfigServer.start(Paths.get(file), 0);
            // JSONURL is static, so setting it here redirects every later config fetch in the
            // sandbox.
            SharedPrefernceUtility.JSONURL = ConfigServer.url(server);
        }
    }

    /** The stand-in config with some keys changed, as a file to serve. */
    public static String configWith(Object... keyValues) throws Exception {
        // The base config comes from config(), so the system property read there also sets the
        // base here.
        org.json.JSONObject json = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(config()), "UTF-8"));
        org.json.JSONObject app = json.getJSONArray("app").getJSONObject(0);
        // keyValues alternate key and value: configWith("a", "", "b", "") sets two keys. An odd
        // count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            app.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Each call writes its own temp file, deleted when the JVM exits, so tests never overwrite
        // the shared config.
        java.io.File file = java.io.File.createTempFile("config", ".json");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), json.toString().getBytes("UTF-8"));
        return file.getPath();
    }

    /** Static state lives as long as Robolectric's sandbox, across tests: back to a fresh process. */
    public static void reset() {
        // Any new static that these classes keep between screens needs a line here too, or its
        // value leaks from one test into the next.
        SharedPrefernceUtility.appListItems1.clear();
        SharedPrefernceUtility.appListItems2.clear();
        cluster.crimefourclub.trueidcallername.AdView.Glob.first_openads = 1;
        cluster.crimefourclub.trueidcallername.AdView.Glob.opne_ads = 1;
        cluster.crimefourclub.trueidcallername.AdView.Glob.native_ids = 1;
        cluster.crimefourclub.trueidcallername.AdView.Glob.inter_ids = 1;
        cluster.crimefourclub.trueidcallername.AdView.Glob.banner_native_ids = 1;
        cluster.crimefourclub.trueidcallername.AdView.Glob.backinter = 0;
        cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil.AD_VAL = true;
        cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil.ads_count12 = 3;
        cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil.ads_count21 = 4;
    }

    /** From the launcher, with config file served, to the first screen after the splash. */
    public static Activity start(String file) throws Exception {
        boot(file);
        // Only the activity the splash starts is returned, never the splash itself.
        return follow(launch(cluster.crimefourclub.trueidcallername.Activity.Splash_Activity.class, null));
    }

    public static void stop() {
        if (server != null) {
            // stop(0) closes the server at once, without waiting for exchanges in progress.
            server.stop(0);
            server = null;
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // before idle lets its posted work run.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets the main looper and the clock run (Volley answers on its own threads) until done, or fails after 15 s. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of 50 ms sleep make up the 15 s limit; during those rounds the looper clock
        // moves 30 s.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 300) {
                throw new AssertionError("the app did not settle");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets Volley's threads make progress; idling the looper alone would
            // not.
            Thread.sleep(50);
        }
    }

    /** Lays a list out at a phone's size, so that its rows exist. */
    public static <T extends android.view.View> T layout(T view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** Runs what is due now on the main looper and what its ads post. */
    public static void idle() {
        // 100 ms of looper time runs immediate posts and short delays; longer delays need settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for from to start an activity and starts it, as Android would. */
    public static Activity follow(Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in next;
        // asking again would give the following intent or null.
        settle(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        return launch(cls, next[0]);
    }

    /** Main menu, Start, Home, as the user gets there. */
    public static Activity home() throws Exception {
        Activity menu = start(config().toString());
        menu.findViewById(R.id.ll_start).performClick();
        Activity home = follow(menu);
        // Taking this intent here keeps a later follow from picking it up instead of the tile's
        // screen.
        shadowOf(home).getNextStartedActivity(); // its permission request
        return home;
    }

    /** Switches the host's GPS and network location providers on or off. */
    public static void location(boolean on) {
        android.location.LocationManager location = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Both providers are switched together because Check_Gps counts location as on when either
        // provider is enabled.
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, on);
        shadowOf(location).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, on);
    }

    public static String text(android.view.View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static Path config() {
        // The config system property overrides the default stubs/config.json, which resolves
        // against the working directory.
        return Paths.get(System.getProperty("config", "stubs/config.json"));
    }
}
