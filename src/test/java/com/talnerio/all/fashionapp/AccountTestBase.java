package com.talnerio.all.fashionapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;


import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.Scanner;

/** Shared steps of the account tests: customers made on the stand-in, LOGIN_PREF, views. */
abstract class AccountTestBase extends AppTestBase {

    /** A tap, then the main looper runs (Butter Knife accepts the next tap only after that). */
    static void click(android.app.Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_PREF", Context.MODE_PRIVATE);
    }

    static String freshMobile() {
        return "9" + String.format("%09d", new Random().nextInt(1000000000));
    }

    /** POSTs a JSON body to the stand-in and returns its responseData. */
    static JsonObject backendPost(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject().getAsJsonObject("responseData");
        }
    }

    /** The last OTP the stand-in sent to the mobile number. */
    static String otp(String mobile) throws Exception {
        return new JsonParser().parse(backendGet("/stub/otp/" + mobile)).getAsJsonObject().get("otp").getAsString();
    }

    /** A new customer on the stand-in with a password; returns its id. */
    static String register(String email, String mobile, String password) throws Exception {
        JsonObject r = backendPost("/api/v1/customer/register", "{\"email\":\"" + email + "\",\"mobile_number\":\""
                + mobile + "\",\"password\":\"" + password + "\",\"firstName\":\"Tara\",\"lastName\":\"Sen\"}");
        return r.getAsJsonObject("data").getAsJsonObject("result").get("id_customer").getAsString();
    }

    /** The state a sign-in leaves behind, for jobs that start signed in. */
    static void signedInAs(String cid, String email, String mobile) {
        prefs().edit().putBoolean("USER_LOGIN", true).putString("customerID", cid).putString("EMAIL_KEY", email)
                .putString("PH_NUMBER", mobile).putString("FOR_NAME", "Tara").putString("LAST_NAME", "Sen").commit();
    }

    static boolean loginWorks(String login, String password) throws Exception {
        return "success".equals(backendPost("/api/v1/customer/loginByEmail",
                "{\"email\":\"" + login + "\",\"password\":\"" + password + "\"}").get("status").getAsString());
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        TextView v = root.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The first resumed fragment of the type, searched through the activity's fragment tree. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
