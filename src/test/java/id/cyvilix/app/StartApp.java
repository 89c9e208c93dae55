package id.cyvilix.app;

import android.app.Activity;

import backend.BackendStub;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): starts the backend stand-in, points the app's base_url at it, launches the
 * launcher activity under Robolectric, follows the screen it opens, prints that screen's name and
 * visible texts and writes its screenshot to target/start.png. Run alone with -Dtest=StartApp
 * (the name is outside Surefire's test patterns, so the test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStub backend = AppRun.startBackend(Integer.getInteger("backend.port", 0));
        System.out.println("Backend stand-in: " + backend.baseUrl());
        Activity screen = AppRun.launch();
        // Let the screen settle: wait until its texts stay the same for half a second.
        long[] stableSince = {System.currentTimeMillis()};
        List<?>[] last = {AppRun.texts(screen)};
        AppRun.waitUntil(() -> {
            List<String> now = AppRun.texts(screen);
            if (!now.equals(last[0])) {
                last[0] = now;
                stableSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - stableSince[0] > 500;
        });
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppRun.texts(screen)) {
            System.out.println("  " + text);
        }
        File png = AppRun.screenshot(screen, "start");
        System.out.println("Screenshot: " + png.getAbsolutePath());
        backend.stop();
    }
}
