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
    public static HttpServer server;

    /** The providers' part (Robolectric creates none), then the config server for file, or none when file is null. */
    public static void boot(String file) throws Exception {
        ProcessLifecycleOwner.init$lifecycle_process_release(RuntimeEnvironment.getApplication());
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        stop();
        if (file == null) {
            SharedPrefernceUtility.JSONURL = "http://127.0.0.1:9/exec"; // nothing listens on the discard port
        } else {
            server = ConfigServer.start(Paths.get(file), 0);
            SharedPrefernceUtility.JSONURL = ConfigServer.url(server);
        }
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets the main looper and the clock run (Volley answers on its own threads) until done, or fails after 15 s. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 300) {
                throw new AssertionError("the app did not settle");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Runs what is due now on the main looper and what its ads post. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for from to start an activity and starts it, as Android would. */
    public static Activity follow(Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        return launch(cls, next[0]);
    }

    public static Path config() {
        return Paths.get(System.getProperty("config", "stubs/config.json"));
    }
}
