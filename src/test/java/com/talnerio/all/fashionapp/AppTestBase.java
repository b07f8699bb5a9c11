package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.ApiClient;

import org.junit.After;
import org.junit.Before;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import shopbackend.ShopBackend;

/** Runs the app's screens under Robolectric against the backend stand-in in this process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The app's base URL setting, where the stand-in is started. */
    protected static String backend;

    @Before
    public void startBackend() {
        if (backend == null) {
            backend = RuntimeEnvironment.getApplication().getString(R.string.base_url).replaceAll("/$", "");
            try {
                ShopBackend.start(Uri.parse(backend).getPort());
            } catch (IllegalStateException alreadyRunning) {
                // another sandbox of this test run started it
            }
        }
    }

    /** Butter Knife's click debouncing is static and re-enabled by a post that a test may leave unrun. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets the app's calls in flight answer within the test, so that none lands in the next one. */
    @After
    public void answerCallsInFlight() {
        waitForCallsAnswered();
    }

    /**
     * Runs the main looper until the app's calls, and the calls that their replies send in turn,
     * are answered: a screen that reloads on its own replies is then settled.
     */
    protected static void waitForCallsAnswered() {
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient(RuntimeEnvironment.getApplication()).callFactory()).dispatcher();
        for (int quiet = 0; quiet < 2; quiet++) {
            waitUntil("calls answered", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            idleFor(10);
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                quiet = -1;
            }
        }
    }

    /** Runs the main looper (HTTP callbacks land there) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one started last, the way the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, next != null);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        return controller.get();
    }

    /** GET on the stand-in's own test endpoints (e.g. /stub/otp/{mobile}). */
    protected static String backendGet(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend + path).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
