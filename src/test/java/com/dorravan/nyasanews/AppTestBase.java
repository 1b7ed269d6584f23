package com.dorravan.nyasanews;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

import newsapi.NewsApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the news API stand-in on the app's base-URL port (the data file NEWS_DATA, else the sample) around each test, and runs the app in Robolectric. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected NewsApiServer server;

    @Before
    public void startServer() throws Exception {
        String data = System.getenv("NEWS_DATA");
        // NEWS_DATA names a file served in place of the bundled sample.json; a missing file fails
        // before any test runs.
        server = NewsApiServer.start(8089, data == null ? NewsApiServer.class.getResourceAsStream("/newsapi/sample.json") : new FileInputStream(data));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the API and the database answer on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 20 seconds, checking every 20 ms; idling the main looper each round lets
        // posted callbacks and LiveData updates run.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Starts the app as the launcher does and returns the MainActivity that the splash screen opens. */
    public static ActivityController<MainActivity> startApp() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The splash starts MainActivity asynchronously, so wait until a started intent is
        // recorded.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The splash is taken through pause, stop and destroy so only MainActivity stays alive for
        // the test.
        splash.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Returns only once the publisher ids string is set; null means it is not loaded yet.
        waitUntil(() -> main.get().getViewModel().getPublisherIdsString() != null);
        return main;
    }
}
