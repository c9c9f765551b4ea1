/*
 * Robolectric tests launch SplashActivity under the manifest's application, against a local
 * BackendServer, and check each outcome of the app-version check. Each test gets a fresh server
 * from startServer and may set the versions it reports; launch then builds and resumes the
 * activity. The check's answer arrives on other threads, so await keeps running the main looper
 * until the expected state appears. Results are read from the next started intent and the latest
 * MaterialDialog, and stop tears down the activity before the server.
 */
package org.fenvaren.forex.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import java.util.function.BooleanSupplier;

import org.fenvaren.forex.ForexApplication;
import org.fenvaren.forex.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendServer;

/** The launcher under the real ForexApplication, against the stand-in backend: the version gate. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Matched against the component class name that nextStarted returns for explicit intents.
     */
    private static final String HOME = "org.fenvaren.forex.ui.home.HomeActivity";

    private BackendServer server;
    private ActivityController<SplashActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Created on port 0; the retry test reads port() so it can bring a server back on the same
        // port.
        server = new BackendServer(0);
        server.useForApp();
    }

    @After
    public void stop() {
        // controller stays null if launch fails its application check, and in that case only the
        // server is stopped.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private SplashActivity launch() {
        // Fails early if the run did not use the manifest's application class, since the version
        // check depends on it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ForexApplication);
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds; the backend answers on OkHttp's threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of one idle and a 25 ms sleep, about five seconds, before the final
        // assert fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String nextStarted(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An explicit intent gives its class name and an implicit one, such as the store link, its
        // data URI string; the result is null when nothing was started.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void currentVersionGoesOnToHomeAfterTheDelay() throws Exception {
        SplashActivity activity = launch();
        // isLoading turning false marks the check as answered, and a current version shows no
        // dialog.
        await(() -> !activity.isLoading);
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Home starts only after splashDelay ms of main-looper time, so the looper clock is moved
        // forward by exactly that much.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(activity.splashDelay));
        assertEquals(HOME, nextStarted(activity));
    }

    @Test
    public void supportedVersionOffersAnUpdateThatCanBeSkipped() throws Exception {
        server.appVersion("2.3", "2.2");
        SplashActivity activity = launch();
        await(() -> dialog() != null && dialog().isShowing());
        assertTrue(DialogActionExtKt.hasActionButton(dialog(), WhichButton.NEGATIVE));
        // The started intent is read without idling the looper, so the negative button starts Home
        // at once, without the splash delay.
        DialogActionExtKt.getActionButton(dialog(), WhichButton.NEGATIVE).performClick();
        assertEquals(HOME, nextStarted(activity));
    }

    @Test
    public void unsupportedVersionForcesTheUpdate() throws Exception {
        server.appVersion("2.4", "2.3");
        SplashActivity activity = launch();
        await(() -> dialog() != null && dialog().isShowing());
        // Without a negative button the update cannot be skipped; the positive button opens the
        // store URL and finishes the splash.
        assertFalse(DialogActionExtKt.hasActionButton(dialog(), WhichButton.NEGATIVE));
        DialogActionExtKt.getActionButton(dialog(), WhichButton.POSITIVE).performClick();
        assertEquals(activity.getString(R.string.playstore_url2), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedCheckShowsRetryAndRetryChecksAgain() throws Exception {
        int port = server.port();
        // With the server stopped before launch, the first check fails and the retry button is
        // revealed.
        server.stop();
        SplashActivity activity = launch();
        await(() -> activity.binding.btnRetry.getVisibility() == View.VISIBLE);

        // The new server reuses the first one's port and is registered again before the retry is
        // tapped.
        server = new BackendServer(port);
        server.useForApp();
        activity.binding.btnRetry.performClick();
        // The retry button hides as soon as it is tapped, before the second check answers.
        assertEquals(View.GONE, activity.binding.btnRetry.getVisibility());
        await(() -> !activity.isLoading);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(activity.splashDelay));
        assertEquals(HOME, nextStarted(activity));
    }
}
