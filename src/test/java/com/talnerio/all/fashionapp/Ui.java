package com.talnerio.all.fashionapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ecommerce.fashion.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Finding and tapping the views of a screen, as a user would. */
final class Ui {
    private Ui() {
    }

    /** The first shown TextView under root with exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The CMS row (rl_main) whose title reads title. */
    static View row(Activity activity, String title) {
        View view = text(activity, title);
        if (view == null) {
            throw new AssertionError("no row titled " + title);
        }
        ViewParent parent = view.getParent();
        while (((View) parent).getId() != R.id.rl_main) {
            parent = parent.getParent();
        }
        return (View) parent;
    }

    static void click(View view) {
        if (view == null) {
            throw new AssertionError("nothing to click");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JSON POST to the stand-in (single quotes stand for double ones), for a test's own setup. */
    static String post(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return sc.next();
        }
    }

    /** A new customer's id. */
    static String register(String backend) throws Exception {
        String email = "c" + System.nanoTime() + "@example.com";
        return post(backend + "/api/v1/customer/register", "{'email':'" + email + "','password':'secret12','firstName':'Ravi','lastName':'K'}")
                .split("\"id_customer\":\"")[1].split("\"")[0];
    }

    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
