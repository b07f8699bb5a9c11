package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertTrue;

import android.view.View;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared steps of the bag, saved-items and coupon tests. */
public abstract class CartTestBase extends AppTestBase {

    protected static SharedPreferencesHelper prefs() {
        return SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication(), "LOGIN_PREF");
    }

    /** POST of a JSON body to the stand-in; the reply as text. */
    protected static String backendPost(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** A new customer, signed in as the sign-in screen leaves it (customerID, USER_LOGIN). */
    protected static String signedInCustomer() throws Exception {
        String email = "bag" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        String reply = backendPost("/api/v1/customer/register", "{\"email\":\"" + email + "\",\"password\":\"secret12\",\"firstName\":\"Bea\"}");
        Matcher m = Pattern.compile("\"id_customer\":\"?(\\d+)").matcher(reply);
        assertTrue(reply, m.find());
        prefs().putString("customerID", m.group(1));
        prefs().putString("EMAIL_KEY", email);
        prefs().putBoolean("USER_LOGIN", true);
        return m.group(1);
    }

    /** Puts a line in the customer's bag on the server, as the product screen's add to bag would. */
    protected static void inBag(String cid, String sku, int qty) throws Exception {
        backendPost("/api/v1/cart/addtocart", "{\"customerId\":\"" + cid + "\",\"quantity\":\"" + qty + "\",\"sku\":\"" + sku + "\"}");
    }

    /** The bag as the home screen's bag icon opens it. */
    protected static CartAndWishlistActivity openBag() {
        return Robolectric.buildActivity(CartAndWishlistActivity.class).setup().get();
    }

    /** The view of the bag's tab fragment of the given class (BagFragment, WishListFragment). */
    protected static View tab(CartAndWishlistActivity bag, Class<? extends Fragment> type) {
        Fragment host = bag.getSupportFragmentManager().findFragmentById(R.id.container_cart_and_wishlist);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The bag's lines (the adapter adds a footer row). */
    protected static int lines(View bagTab) {
        return ((RecyclerView) bagTab.findViewById(R.id.rv_bag)).getAdapter().getItemCount() - 1;
    }

    /** The view of row i of a list, laid out. */
    protected static View row(View root, int listId, int i) {
        RecyclerView rv = root.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /**
     * A guest's bag with one line: the add to bag that the product screen sends for a guest, with
     * the guest cart id that it stores from the reply.
     */
    protected static void guestBag(String sizeSku) throws Exception {
        String reply = backendPost("/api/v1/cart/addtocart", "{\"customerId\":\"\",\"guestId\":\"\",\"quantity\":\"1\",\"sku\":\"" + sizeSku + "\"}");
        Matcher m = Pattern.compile("\"guestId\":\"(\\d+)").matcher(reply);
        assertTrue(reply, m.find());
        prefs().putString("guestID", m.group(1));
    }

    protected static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}
