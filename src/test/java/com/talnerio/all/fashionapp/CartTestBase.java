package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;

import org.robolectric.Robolectric;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared steps of the bag, saved-items and coupon tests. */
public abstract class CartTestBase extends AppTestBase {

    /** A new customer, signed in as the sign-in screen leaves it (customerID, USER_LOGIN). */
    protected static String signedInCustomer() throws Exception {
        String email = "bag" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        String cid = register(email, "", "secret12");
        prefs().putString("customerID", cid);
        prefs().putString("EMAIL_KEY", email);
        prefs().putBoolean("USER_LOGIN", true);
        return cid;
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

    /** The bag's lines (the adapter adds a footer row). */
    protected static int lines(View bagTab) {
        return ((RecyclerView) bagTab.findViewById(R.id.rv_bag)).getAdapter().getItemCount() - 1;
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
}
