/*
 * Runs the launcher activity under Robolectric with native graphics and saves a PNG of the screen
 * the app ends on. It boots AppRun with the config path and launches Splash_Activity. It then
 * settles until a dialog shows or another activity is started, and follows to that activity only
 * when no dialog showed. @After calls AppRun.stop even when the test fails.
 */
package cluster.crimefourclub.trueidcallername;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cluster.crimefourclub.trueidcallername.Activity.Splash_Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the launcher activity with the config file given (-Dconfig, by
 * default stubs/config.json) served by the config stand-in, until the app settles on a screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void startsFromTheLauncher() throws Exception {
        AppRun.boot(AppRun.config().toString());
        Activity screen = AppRun.launch(Splash_Activity.class, null);
        // the splash either moves on to the next screen or stays with its dialog (blocked app)
        AppRun.settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                || org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // With a dialog showing, the splash itself is the screen to capture, so follow is skipped.
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() == null) {
            screen = AppRun.follow(screen);
        }
        for (int i = 0; i < 20; i++) {
            AppRun.idle();
        }
        System.out.println("On screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // shot.dir names the output folder, target by default; it must already exist or
        // FileOutputStream throws FileNotFoundException.
        File png = new File(System.getProperty("shot.dir", "target"), "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
    }
}
