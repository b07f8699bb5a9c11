/*
 * Covers the coupon screen opened from the bag: checking a code, applying it, removing it and the
 * messages for bad codes. Each test signs in a new customer, puts MSH101-S or MTS202-M in the bag
 * on the server through CartTestBase, opens the bag and waits for BagFragment to finish loading
 * before it opens ApplyCouponFragment. A typed code takes two taps on rl_apply_coupon: the first
 * checks it and shows the discount in tv_error, and the second applies it. welcome10Checked makes
 * the first tap for two of the tests.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.fragments.ApplyCouponFragment;
import com.talnerio.all.fashionapp.fragments.BagFragment;
import com.talnerio.all.fashionapp.fragments.ViewBagFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CouponsTest extends CartTestBase {

    /**
     * Waits until the bag screen shows at least one line with its spinner hidden; the tab is
     * looked up again on each check and on return rather than kept.
     */
    private static View bagWith(CartAndWishlistActivity bag) {
        waitUntil("bag screen", () -> bag.getSupportFragmentManager()
                .findFragmentById(R.id.container_cart_and_wishlist) instanceof ViewBagFragment);
        waitUntil("bag", () -> lines(tab(bag, BagFragment.class)) > 0
                && tab(bag, BagFragment.class).findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        return tab(bag, BagFragment.class);
    }

    /** The bag's apply coupon link, and the coupon screen with its list loaded. */
    private static View openCoupons(CartAndWishlistActivity bag) {
        bagWith(bag).findViewById(R.id.apply_coupon).performClick();
        waitUntil("coupon screen", () -> bag.getSupportFragmentManager()
                .findFragmentById(R.id.container_cart_and_wishlist) instanceof ApplyCouponFragment);
        View c = bag.getSupportFragmentManager().findFragmentById(R.id.container_cart_and_wishlist).getView();
        // The coupon list counts as loaded when its adapter holds three coupons.
        waitUntil("coupons", () -> ((RecyclerView) c.findViewById(R.id.rv_coupons)).getAdapter().getItemCount() == 3);
        return c;
    }

    private static void apply(View c, String code) {
        ((EditText) c.findViewById(R.id.et_apply_coupon)).setText(code);
        idleFor(10); // Butter Knife takes one click per looper pass
        c.findViewById(R.id.rl_apply_coupon).performClick();
    }

    /** Opens the coupon screen over the bag and checks WELCOME10 there; returns the open screen. */
    private static View welcome10Checked(CartAndWishlistActivity bag) {
        // The bag view is taken before the coupon screen opens, so its spinner can still be
        // watched while the coupon screen covers it.
        View below = bagWith(bag);
        View c = openCoupons(bag);
        apply(c, "welcome10");
        // Two MSH101-S make a bag of 2598, and the check reports 259.8, a tenth of it.
        waitUntil("discount", () -> text(c, R.id.tv_error).equals("Coupon / promo code ₹259.8"));
        // the bag below refetches at the same time; the second tap stores the code after that
        waitUntil("bag refetched", () -> below.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        return c;
    }

    @Test
    public void typedCouponShowsItsDiscountInTheBagAndIsRemovedAgain() throws Exception {
        String cid = signedInCustomer();
        inBag(cid, "MSH101-S", 2);
        CartAndWishlistActivity bag = openBag();
        View c = welcome10Checked(bag);
        // This second tap stores the code; the bag then shows 2598 − 259.8 = 2338.2 as the final
        // amount.
        c.findViewById(R.id.rl_apply_coupon).performClick();
        View v = bagWith(bag);
        waitUntil("coupon in the bag", () -> text(v, R.id.tv_coupon_amt).equals("₹259.8"));
        assertEquals("WELCOME10 applied", text(v, R.id.apply_coupon));
        assertEquals("₹2338.2", text(v, R.id.tv_final_order_amt));

        View again = openCoupons(bag);
        EditText field = again.findViewById(R.id.et_apply_coupon);
        // When the screen is reopened, the field holds the stored code in capitals, though it was
        // typed as welcome10.
        assertEquals("WELCOME10", field.getText().toString());
        long now = SystemClock.uptimeMillis();
        // An up touch two pixels inside the field's right edge at mid height; the screen takes it
        // as removing the coupon, as the toast shows.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 2, field.getHeight() / 2f, 0));
        String removed = RuntimeEnvironment.getApplication().getString(R.string.coupon_remove_success);
        assertEquals(removed, ShadowToast.getTextOfLatestToast());
        again.findViewById(R.id.rl_cancel).performClick();
        View after = bagWith(bag);
        // Back in the bag, the link reads Apply coupon again and the final amount is the full
        // 2598.
        waitUntil("no coupon in the bag", () -> text(after, R.id.apply_coupon).equals("Apply coupon")
                && text(after, R.id.tv_final_order_amt).equals("₹2598"));
    }

    @Test
    public void codeChangedAfterItsCheckIsCheckedAgain() throws Exception {
        inBag(signedInCustomer(), "MSH101-S", 2);
        View c = welcome10Checked(openBag());
        // Changing the text after a good check makes the next tap check the new code instead of
        // applying the old one, so keyCouponCode stays empty.
        apply(c, "NOSUCH");
        waitUntil("invalid", () -> text(c, R.id.tv_error).equals("Invalid Coupon"));
        assertEquals("", prefs().getString("keyCouponCode"));
    }

    @Test
    public void wrongCodesGetTheirMessages() throws Exception {
        String cid = signedInCustomer();
        inBag(cid, "MTS202-M", 1);
        View c = openCoupons(openBag());
        // A tap with the field empty gives pls_check_coupon at once, with no wait.
        c.findViewById(R.id.rl_apply_coupon).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pls_check_coupon), ShadowToast.getTextOfLatestToast());
        apply(c, "NOSUCH");
        waitUntil("invalid", () -> text(c, R.id.tv_error).equals("Invalid Coupon"));
        apply(c, "FLAT200");
        // FLAT200 gets a not-applicable message for this bag, unlike the unknown NOSUCH.
        waitUntil("not applicable", () -> text(c, R.id.tv_error).equals("coupon (FLAT200) is not applicable on your cart"));
    }
}
