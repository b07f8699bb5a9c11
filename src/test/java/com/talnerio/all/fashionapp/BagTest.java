/*
 * Checks the bag tab of CartAndWishlistActivity against the shared backend: line and summary
 * figures, guest and empty states, quantity limits, removal, moving to saved items, pincode checks
 * and sold-out lines. Each test seeds the bag through the backend and opens the screen. It then
 * waits with loadedBag before reading anything. Tests that change stock or the default locale put
 * it back in a finally block, because the backend and the JVM default outlive each test.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.activities.CheckoutActivity;
import com.talnerio.all.fashionapp.fragments.BagFragment;
import com.talnerio.all.fashionapp.fragments.SignInFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BagTest extends CartTestBase {

    /**
     * The line count alone can match too early: for example, 0 lines is true before the first load
     * ends. So the wait also needs pb_loading to be GONE. The tab's view is returned for the
     * caller's lookups.
     */
    private static View loadedBag(CartAndWishlistActivity bag, int lines) {
        waitUntil(lines + " lines", () -> lines(tab(bag, BagFragment.class)) == lines
                && tab(bag, BagFragment.class).findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        return tab(bag, BagFragment.class);
    }

    @Test
    public void customerBagShowsLinesSummaryAndCounts() throws Exception {
        String cid = signedInCustomer();
        inBag(cid, "MSH101-S", 2);
        inBag(cid, "MTS202-M", 1);
        CartAndWishlistActivity bag = openBag();
        View v = loadedBag(bag, 2);
        View line = row(v, R.id.rv_bag, 0);
        assertEquals("Oxford Cotton Shirt", text(line, R.id.tv_product_title));
        assertEquals("S / blue", text(line, R.id.tv_type));
        assertEquals("₹3426.67", text(line, R.id.tv_special_price));
        // The line's saving is 3426.67 − 2474.28 = 952.39, the same as the bag's whole discount
        // below, and 2474.28 / 3426.67 ≈ 0.72 gives 28% off.
        assertEquals("₹2474.28", text(line, R.id.tv_price));
        assertEquals("28% off", text(line, R.id.tv_discount));
        // The summary adds up: 4187.62 − 952.39 = 3235.23 subtotal, and 3235.23 + 161.77 tax =
        // 3397.00, shown as ₹3397 with free delivery.
        assertEquals("₹4187.62", text(v, R.id.tv_bag_total_amt));
        assertEquals("₹952.39", text(v, R.id.tv_discount_amt));
        assertEquals("₹3235.23", text(v, R.id.tv_subtotal_amt));
        assertEquals("free", text(v, R.id.tv_delivery_charges_amt));
        assertEquals("₹161.77", text(v, R.id.tv_tax_charges_amt));
        assertEquals("₹3397", text(v, R.id.tv_final_order_amt));
        assertTrue(shown(v.findViewById(R.id.ln_offers_adv)));
        TabLayout tabs = bag.findViewById(R.id.tb_view_bag);
        assertEquals("saved items (0 items)", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // The bag tab counts pieces, not lines: 2 + 1 = 3. The label is awaited after the
        // saved-items tab is selected.
        waitUntil("bag count", () -> tabs.getTabAt(0).getText().toString().equals("bag (3 items)"));
    }

    @Test
    public void guestBagIsEmptyWithSignInLinkThenShowsWhatWasAdded() throws Exception {
        CartAndWishlistActivity empty = openBag();
        View v = tab(empty, BagFragment.class);
        waitUntil("empty bag", () -> shown(v.findViewById(R.id.tv_no_items_in_bag)));
        assertTrue(shown(v.findViewById(R.id.tv_sign_in)));
        assertFalse(shown(v.findViewById(R.id.sv_bag)));

        guestBag("MTS201-M");
        View bag = loadedBag(openBag(), 1);
        assertEquals("Crew Neck Tee", text(row(bag, R.id.rv_bag, 0), R.id.tv_product_title));
        // Here ₹99 delivery is part of the ₹698 final amount, whereas the larger signed-in bag
        // above had free delivery.
        assertEquals("₹99", text(bag, R.id.tv_delivery_charges_amt));
        assertEquals("₹698", text(bag, R.id.tv_final_order_amt));
    }

    @Test
    public void quantityPickerChangesTotalsUpToTheStock() throws Exception {
        String cid = signedInCustomer();
        inBag(cid, "MTS202-M", 3);
        View v = loadedBag(openBag(), 1);
        // The picker's third child is the plus button. One tap takes the quantity from 3 to 4, and
        // the final amount to 4 × 799 = ₹3196.
        View plus = ((android.view.ViewGroup) row(v, R.id.rv_bag, 0).findViewById(R.id.qp_qty)).getChildAt(2);
        plus.performClick();
        waitUntil("new total", () -> text(v, R.id.tv_final_order_amt).equals("₹3196"));
        ((android.view.ViewGroup) row(v, R.id.rv_bag, 0).findViewById(R.id.qp_qty)).getChildAt(2).performClick();
        // The second tap would make 5, past the 4 in stock, so the app answers with a toast.
        assertEquals("Max allowed quantity is 4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedQuantityChangeIsReported() throws Exception {
        String cid = signedInCustomer();
        inBag(cid, "MTS202-M", 2);
        View v = loadedBag(openBag(), 1);
        // Lowers the backend's stock to 2 after the bag has loaded with 2 pieces. The plus tap
        // then asks for 3, and the backend's refusal has to reach the user as a toast.
        backendPost("/stub/stock/MTS202-M/2", "{}");
        try {
            ((android.view.ViewGroup) row(v, R.id.rv_bag, 0).findViewById(R.id.qp_qty)).getChildAt(2).performClick();
            waitUntil("refusal", () -> "Only 2 left in stock for Crew Neck Tee (M)".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Puts back the stock of 4 that the quantity test relies on, since the backend keeps
            // its state between tests.
            backendPost("/stub/stock/MTS202-M/4", "{}");
        }
    }

    @Test
    public void totalsLoadWhereTheDecimalSeparatorIsAComma() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        // Germany writes decimals with a comma, so this checks that the same bag as the first test
        // still totals ₹3397.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            String cid = signedInCustomer();
            inBag(cid, "MSH101-S", 2);
            inBag(cid, "MTS202-M", 1);
            View v = loadedBag(openBag(), 2);
            assertEquals("₹3397", text(v, R.id.tv_final_order_amt));
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void offlineBagLoadsWhenTheDialogIsDismissed() throws Exception {
        String cid = signedInCustomer();
        inBag(cid, "MTS202-M", 1);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the bag opens offline. The network returns before the dialogs are
        // dismissed, so the load that follows dismissal can reach the backend and show the one
        // line.
        shadowOf(cm).setActiveNetworkInfo(null);
        CartAndWishlistActivity bag = openBag();
        shadowOf(cm).setActiveNetworkInfo(online);
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        loadedBag(bag, 1);
    }

    @Test
    public void removeEmptiesTheBag() throws Exception {
        String cid = signedInCustomer();
        inBag(cid, "MTS202-M", 1);
        View v = loadedBag(openBag(), 1);
        row(v, R.id.rv_bag, 0).findViewById(R.id.tv_remove).performClick();
        waitUntil("empty bag", () -> shown(v.findViewById(R.id.tv_no_items_in_bag)));
        assertEquals("Item removed from your bag", ShadowToast.getTextOfLatestToast());
        // Unlike the guest's empty bag, a signed-in customer's empty bag shows no sign-in link.
        assertFalse(shown(v.findViewById(R.id.tv_sign_in)));
    }

    @Test
    public void moveToSavedItemsLeavesTheBag() throws Exception {
        String cid = signedInCustomer();
        inBag(cid, "MTS202-M", 1);
        CartAndWishlistActivity bag = openBag();
        View v = loadedBag(bag, 1);
        row(v, R.id.rv_bag, 0).findViewById(R.id.tv_move_to_save).performClick();
        waitUntil("empty bag", () -> shown(v.findViewById(R.id.tv_no_items_in_bag)));
        assertTrue(backendGet("/api/v1/customer/" + cid + "/wishlist").contains("MTS202"));
    }

    @Test
    public void guestMovesToSavedItemsAfterSigningIn() throws Exception {
        guestBag("MTS201-L");
        String email = "g" + System.nanoTime() + "@example.com";
        // Registering only creates the account on the backend; the app stays a guest until the
        // sign-in form below is sent.
        register(email, "", "secret12");
        CartAndWishlistActivity bag = openBag();
        View v = loadedBag(bag, 1);
        row(v, R.id.rv_bag, 0).findViewById(R.id.tv_move_to_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("sign-in", () -> bag.getSupportFragmentManager().getBackStackEntryCount() == 2);
        idleFor(500);
        SignInFragment signIn = null;
        // The sign-in form sits among the child fragments of the most recently added fragment, so
        // it is looked up there, not in the activity's own manager.
        for (androidx.fragment.app.Fragment f : bag.getSupportFragmentManager().getFragments().get(bag.getSupportFragmentManager().getFragments().size() - 1).getChildFragmentManager().getFragments()) {
            if (f instanceof SignInFragment) signIn = (SignInFragment) f;
        }
        View s = signIn.getView();
        ((android.widget.TextView) s.findViewById(R.id.et_email)).setText(email);
        ((android.widget.TextView) s.findViewById(R.id.et_password)).setText("secret12");
        s.findViewById(R.id.bt_sign_in).performClick();
        waitUntil("signed in", () -> prefs().getBoolean("USER_LOGIN"));
        String id = prefs().getString("customerID");
        // BooleanSupplier cannot throw checked exceptions, so a failed request is rethrown as
        // AssertionError to fail the test.
        waitUntil("saved", () -> {
            try {
                return backendGet("/api/v1/customer/" + id + "/wishlist").contains("MTS201");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Waiting for 0 lines with the loading bar gone means the bag has reloaded after sign-in
        // without the moved line.
        View after = loadedBag(bag, 0);
        assertTrue(shown(after.findViewById(R.id.tv_no_items_in_bag)));
    }

    @Test
    public void pincodeDecidesCheckout() throws Exception {
        String cid = signedInCustomer();
        inBag(cid, "MTS202-S", 1);
        CartAndWishlistActivity bag = openBag();
        View v = loadedBag(bag, 1);
        android.widget.TextView pin = v.findViewById(R.id.et_enter_your_pin);
        pin.setText("744101");
        // 744101 is refused. Tapping proceed afterwards puts the pincode prompt in the notice and
        // hides the button.
        waitUntil("refusal", () -> text(v, R.id.tv_serviceability).equals("Sorry, we are unable to deliver to pincode 744101"));
        v.findViewById(R.id.btn_proceed_to_checkout).performClick();
        assertEquals("please enter pincode", text(v, R.id.tv_serviceability));
        assertFalse(shown(v.findViewById(R.id.btn_proceed_to_checkout)));

        pin.setText("560038");
        waitUntil("delivery date", () -> text(v, R.id.tv_serviceability).startsWith("Delivery by"));
        waitUntil("checkout button", () -> shown(v.findViewById(R.id.btn_proceed_to_checkout)));
        v.findViewById(R.id.btn_proceed_to_checkout).performClick();
        // The next activity is only read from the shadow, not started; that is enough to check its
        // class and that the accepted pincode was saved.
        Intent next = shadowOf(bag).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("560038", prefs().getString("PIN_CODE"));
    }

    @Test
    public void soldOutLineBlocksCheckout() throws Exception {
        String cid = signedInCustomer();
        inBag(cid, "WKT602-XS", 1);
        backendPost("/stub/stock/WKT602-XS/0", "{}");
        try {
            // The pincode is stored first, so the sold-out line, not a missing pincode, is what
            // keeps the checkout button hidden.
            prefs().putString("PIN_CODE", "560038");
            View v = loadedBag(openBag(), 1);
            waitUntil("sold-out notice", () -> shown(v.findViewById(R.id.tv_remove_sold_out_items)));
            assertFalse(shown(v.findViewById(R.id.btn_proceed_to_checkout)));
            assertTrue(shown(row(v, R.id.rv_bag, 0).findViewById(R.id.tv_comming_soon)));
        } finally {
            backendPost("/stub/stock/WKT602-XS/1", "{}");
        }
    }
}
