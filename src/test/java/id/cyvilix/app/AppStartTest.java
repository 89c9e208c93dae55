/*
 * Checks the first launch with empty preferences: AppRun starts a BackendStub and launches the
 * app, and the test expects LoginActivity showing "Berapa: " plus the question of the one captcha
 * the backend served. The @After hook stops the backend only when the test got far enough to start
 * it.
 */
package id.cyvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: with nothing stored, the launcher opens the login screen with the stand-in's captcha question. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private BackendStub backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void launcherOpensLoginWithTheServedCaptcha() throws Exception {
        backend = AppRun.startBackend(0);
        Activity screen = AppRun.launch();
        assertEquals("id.cyvilix.app.ui.auth.LoginActivity", screen.getClass().getName());
        assertTrue("no captcha served", AppRun.waitUntil(() -> backend.captchas.size() == 1
                && AppRun.texts(screen).contains("Berapa: " + backend.captchas.values().iterator().next().question)));
    }
}
