package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;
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
        return read((HttpURLConnection) new URL(backend + path).openConnection());
    }

    /** POSTs a JSON body to the stand-in; its reply as text. */
    protected static String backendPost(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(HttpURLConnection.HTTP_OK, c.getResponseCode());
        return read(c);
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    protected static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** The responseData object of a stand-in reply. */
    protected static JsonObject responseData(String reply) {
        return json(reply).getAsJsonObject("responseData");
    }

    protected static String freshMobile() {
        return "9" + String.format("%09d", new Random().nextInt(1000000000));
    }

    /** A new customer on the stand-in (email or mobile may be ""); returns its id. */
    protected static String register(String email, String mobile, String password) throws Exception {
        return responseData(backendPost("/api/v1/customer/register", "{\"email\":\"" + email + "\",\"mobile_number\":\""
                + mobile + "\",\"password\":\"" + password + "\",\"firstName\":\"Tara\",\"lastName\":\"Sen\"}"))
                .getAsJsonObject("data").getAsJsonObject("result").get("id_customer").getAsString();
    }

    /** The app's preferences file. */
    protected static SharedPreferencesHelper prefs() {
        return SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication(), "LOGIN_PREF");
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** All visible text under a view. */
    protected static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder s = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    protected static boolean shown(Activity activity, int id) {
        return shown(activity.findViewById(id));
    }

    /** A tap, then the main looper runs (Butter Knife accepts the next tap only after that). */
    protected static void click(View view) {
        if (view == null) {
            throw new AssertionError("nothing to click");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** The view of row i of a list, after laying the list out with room for all its rows. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    protected static View row(View root, int listId, int i) {
        return row((RecyclerView) root.findViewById(listId), i);
    }
}
