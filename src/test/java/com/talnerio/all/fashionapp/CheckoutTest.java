/*
 * Drives CheckoutActivity through its steps in Robolectric, against customers, bags and addresses
 * that each test first creates over HTTP with register, newCustomer and addAddress. In these tests
 * the preferences written by signIn set where checkout starts: a test that skips signIn sees
 * SignInFragment, and one that calls it sees ShippingCheckoutFragment. Tests read the current step
 * with step, advance it with proceed, and wait on each screen change or server reply with
 * waitUntil before asserting, because the fragments fill in their data after the click. toReview
 * holds the shipping-to-review path that several tests share, and one test exercises
 * AdapterOrderReview alone without an activity.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.activities.CheckoutActivity;
import com.talnerio.all.fashionapp.adapters.AdapterOrderReview;
import com.talnerio.all.fashionapp.fragments.OrderReviewFragment;
import com.talnerio.all.fashionapp.fragments.ResetPasswordFragment;
import com.talnerio.all.fashionapp.fragments.ShippingCheckoutFragment;
import com.talnerio.all.fashionapp.fragments.SignInFragment;
import com.talnerio.all.fashionapp.fragments.SignUpFragment;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartItem;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Checkout steps from the bag's "proceed to checkout": sign-in, shipping and review. */
public class CheckoutTest extends AppTestBase {

    /** POSTs the map as a JSON body to the stand-in; its reply. */
    static JsonObject backendPost(String path, Map<String, Object> body) throws Exception {
        // Gson turns the map into the JSON text for the string overload of backendPost, and json
        // parses the reply so callers can read its fields; map() gives the empty body "{}".
        return json(backendPost(path, new Gson().toJson(body)));
    }

    /**
     * Builds a body from alternating keys and values: map("sku", "MSH102-M", "quantity", "1")
     * gives {sku=MSH102-M, quantity=1}. Each even position must be a String or the cast throws, an
     * odd count of arguments throws ArrayIndexOutOfBoundsException on the last key, and a repeated
     * key keeps its later value. HashMap keeps no order, so the JSON fields may come out in any
     * order.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Registers a customer (email may be "") with a shirt (Rs. 1499) in the bag; returns the id. */
    static String newCustomer(String mobile, String email) throws Exception {
        // The password is the one guestSignsInAtCheckoutThenShippingFollows later types into the
        // sign-in form.
        String id = register(email, mobile, "secret12");
        // The quantity goes as the string "1", the same form CartTestBase sends.
        backendPost("/api/v1/cart/addtocart", map("customerId", id, "sku", "MSH102-M", "quantity", "1"));
        return id;
    }

    /**
     * Saves an address under a fixed name, Mr Ravi Kumar; isDefault is passed as "1" or "0", and
     * setAsDefaultMovesTheAddressFirst relies on a "0" address coming after the default one.
     */
    static void addAddress(String cid, String line1, String city, String pincode, String phone, String isDefault) throws Exception {
        backendPost("/api/v1/customer/setAddress", map("customerId", cid, "prefix", "mr", "firstName", "Ravi",
                "lastName", "Kumar", "address1", line1, "city", city, "postcode", pincode, "phone", phone,
                "isDefaultShipping", isDefault));
    }

    /** The preferences as sign-in (and the bag's pincode check) leave them. */
    static SharedPreferencesHelper signIn(String cid, String mobile, String email, String pincode) {
        prefs().putString("customerID", cid);
        prefs().putString("EMAIL_KEY", email);
        // Passing "" for mobile or email leaves those keys empty;
        // newAddressFormChecksItsFieldsThenSaves uses that to see the saved form fill PH_NUMBER.
        prefs().putString("PH_NUMBER", mobile);
        prefs().putBoolean("USER_LOGIN", true);
        prefs().putString("PIN_CODE", pincode);
        return prefs();
    }

    /** A signed-in customer with a default address at 110001 (no store there); returns the id. */
    static String signedInWithAddress() throws Exception {
        // The email is built from the fresh mobile, so each call registers a new customer; the
        // same string is passed on to signIn.
        String mobile = freshMobile();
        String id = newCustomer(mobile, "c" + mobile + "@example.com");
        addAddress(id, "1 Janpath", "New Delhi", "110001", mobile, "1");
        signIn(id, mobile, "c" + mobile + "@example.com", "110001");
        return id;
    }

    /** Opens checkout with the extras the bag's "proceed to checkout" passes. */
    static CheckoutActivity openCheckout() {
        // CouponApplied false with an empty keyCouponCode opens checkout as if no coupon was
        // applied in the bag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("CouponApplied", false).putExtra("keyCouponCode", "");
        // setup() takes the activity through to resumed, so step can be read as soon as this
        // returns.
        return Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
    }

    /**
     * The fragment now in container_checkout; tests tell the checkout step by its class, such as
     * SignInFragment, ShippingCheckoutFragment or OrderReviewFragment.
     */
    static Fragment step(CheckoutActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container_checkout);
    }

    static void proceed(CheckoutActivity a) {
        // One button advances every step, and its label follows the step: on shipping it reads
        // proceed_to_review.
        a.findViewById(R.id.btn_payment).performClick();
    }

    static void waitForToast(String expected) {
        // ShadowToast reports only the latest toast, so this passes as soon as the most recent one
        // matches, even one shown before the call.
        waitUntil("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static RecyclerView addressList(CheckoutActivity a, int rows) {
        // The shipping step is awaited first, because rv_shipping_checkout exists only in that
        // fragment's view.
        waitUntil("shipping", () -> step(a) instanceof ShippingCheckoutFragment);
        RecyclerView list = a.findViewById(R.id.rv_shipping_checkout);
        // Both counts are needed: the adapter can report its rows before any row is laid out, and
        // callers go on to read getChildAt(0).
        waitUntil(rows + " addresses", () -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        return list;
    }

    /** The list's row at the position, scrolled into view (rows are as wide as the list). */
    static View scrolledRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // scroll and the idle pass come first; a null here ends in NullPointerException.
        list.scrollToPosition(position);
        idleFor(10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Chooses the first saved address and goes on to review, and lets its delivery check answer. */
    static void toReview(CheckoutActivity a) {
        // Expects exactly one saved address and selects it by its radio button before proceeding.
        addressList(a, 1).getChildAt(0).findViewById(R.id.rb_name).performClick();
        proceed(a);
        waitUntil("review", () -> step(a) instanceof OrderReviewFragment);
        waitUntil("review lines", () -> ((RecyclerView) a.findViewById(R.id.rv_order_review)).getAdapter().getItemCount() > 0);
        // The review's delivery check is a further call after the lines appear, so its reply is
        // awaited before any assertion or proceed.
        waitForCallsAnswered();
    }

    @Test
    public void guestSignsInAtCheckoutThenShippingFollows() throws Exception {
        String mobile = freshMobile();
        // Registers the customer and puts a shirt in the bag but writes no sign-in preferences, so
        // checkout starts on the sign-in step.
        newCustomer(mobile, "g" + mobile + "@example.com");
        CheckoutActivity checkout = openCheckout();
        assertTrue(step(checkout) instanceof SignInFragment);
        // Forgot password and new here each replace the sign-in step, and back must return to
        // sign-in both times before the form is used.
        checkout.findViewById(R.id.tv_forgot_password).performClick();
        waitUntil("reset password", () -> step(checkout) instanceof ResetPasswordFragment);
        checkout.onBackPressed();
        waitUntil("back to sign-in", () -> step(checkout) instanceof SignInFragment);
        checkout.findViewById(R.id.tv_new_here).performClick();
        waitUntil("sign-up", () -> step(checkout) instanceof SignUpFragment);
        checkout.onBackPressed();
        waitUntil("back to sign-in", () -> step(checkout) instanceof SignInFragment);

        type(checkout.getWindow().getDecorView(), R.id.et_email, "g" + mobile + "@example.com");
        type(checkout.getWindow().getDecorView(), R.id.et_password, "secret12");
        checkout.findViewById(R.id.bt_sign_in).performClick();
        waitUntil("shipping", () -> step(checkout) instanceof ShippingCheckoutFragment);
        // After sign-in, the same bottom button reads proceed_to_review.
        assertEquals(checkout.getString(R.string.proceed_to_review), text(checkout.getWindow().getDecorView(), R.id.btn_payment));
    }

    @Test
    public void savedAddressLeadsToReviewAndBack() throws Exception {
        signedInWithAddress();
        CheckoutActivity checkout = openCheckout();
        View shipping = addressList(checkout, 1).getRootView();
        // The order summary is filled by its own reply, so its amount is awaited before it is
        // checked.
        waitUntil("order summary", () -> !text(shipping, R.id.tv_subtotal_amt).isEmpty());
        assertEquals("Subtotal", text(shipping, R.id.tv_subtotal));
        // The shipping summary puts a space after the rupee sign, while the review total in
        // tv_bag_total_amt has none.
        assertTrue(text(shipping, R.id.tv_subtotal_amt).matches("₹ [0-9.]+"));
        // Proceeding with no address chosen gives the add_address toast and stays on shipping,
        // where addressList then finds the list again.
        proceed(checkout);
        waitForToast(checkout.getString(R.string.add_address));
        View address = addressList(checkout, 1).getChildAt(0).findViewById(R.id.rb_name);
        address.performClick();
        address.performClick();

        toReview(checkout);
        View review = step(checkout).getView();
        assertEquals("1 Janpath", text(review, R.id.tv_address_line_1));
        assertTrue(text(review, R.id.tv_bag_total_amt).matches("₹[0-9.]+"));
        // One line: the MSH102-M shirt that newCustomer put in the bag.
        assertEquals(1, ((RecyclerView) review.findViewById(R.id.rv_order_review)).getAdapter().getItemCount());

        // The edit icon on the review's address goes back to shipping, from where toReview can run
        // again.
        review.findViewById(R.id.iv_edit).performClick();
        waitUntil("back to shipping", () -> step(checkout) instanceof ShippingCheckoutFragment);
        toReview(checkout);
        RecyclerView lines = step(checkout).getView().findViewById(R.id.rv_order_review);
        waitUntil("line shown", () -> lines.getChildCount() == 1);
        // Go to cart on a review line starts the bag activity and finishes checkout.
        lines.getChildAt(0).findViewById(R.id.tv_goto_cart).performClick();
        Intent cart = shadowOf(checkout).getNextStartedActivity();
        assertEquals(CartAndWishlistActivity.class.getName(), cart.getComponent().getClassName());
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void secondReviewLineShowsItsProductWithoutTheHeader() throws Exception {
        String cid = signedInWithAddress();
        // Adds a second product with quantity 2, so the review has two lines.
        backendPost("/api/v1/cart/addtocart", map("customerId", cid, "sku", "MTS201-M", "quantity", "2"));
        CheckoutActivity checkout = openCheckout();
        toReview(checkout);
        RecyclerView lines = checkout.findViewById(R.id.rv_order_review);
        waitUntil("two lines", () -> lines.getAdapter().getItemCount() == 2);
        // Only the first line shows the go to cart header.
        assertTrue(row(lines, 0).findViewById(R.id.tv_goto_cart).isShown());
        View second = row(lines, 1);
        // The second line hides ln_product_details but still shows its own title and price.
        assertEquals(View.GONE, second.findViewById(R.id.ln_product_details).getVisibility());
        assertTrue(second.findViewById(R.id.tv_product_title).isShown() && second.findViewById(R.id.tv_price).isShown());
        assertEquals("Crew Neck Tee", text(second, R.id.tv_product_title));
        assertTrue(text(second, R.id.tv_price).matches("₹[0-9.]+"));
    }

    @Test
    public void reviewGoesOnToPaymentOnlyToAServedPincode() throws Exception {
        String mobile = freshMobile();
        // An empty email, so this customer is known by mobile only.
        String cid = newCustomer(mobile, "");
        addAddress(cid, "1 Anna Salai", "Chennai", "600001", mobile, "1");
        signIn(cid, mobile, "", "600001");
        CheckoutActivity checkout = openCheckout();
        toReview(checkout);
        // the courier stops serving the pincode while the review is open
        backendPost("/stub/pincode/600001/false", map());
        ((OrderReviewFragment) step(checkout)).pincodeCheckRequest();
        // pincodeCheckRequest reruns the review's check by hand after the pincode changed, and its
        // reply is awaited so proceed sees the new result.
        waitForCallsAnswered();
        proceed(checkout);
        // With the pincode no longer served, proceed gives unable_check_inventory and checkout
        // stays on review.
        waitForToast(checkout.getString(R.string.unable_check_inventory));
        assertTrue(step(checkout) instanceof OrderReviewFragment);
    }

    @Test
    public void reviewLinesStayWhenTheSameListIsGivenAgain() {
        // Needs only the application context; no activity is started.
        AdapterOrderReview adapter = new AdapterOrderReview(RuntimeEnvironment.getApplication());
        ArrayList<CartItem> lines = new ArrayList<>(Collections.singletonList(new CartItem()));
        adapter.addData(lines);
        // The test expects one row after the same list is given twice, not two.
        adapter.addData(lines);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void storePickUpNeedsAStore() throws Exception {
        String mobile = freshMobile();
        String cid = newCustomer(mobile, "s" + mobile + "@example.com");
        // This pincode gets two stores in the list, as the wait below expects, unlike 110001 in
        // signedInWithAddress.
        addAddress(cid, "12, 100 Feet Road", "Bengaluru", "560038", mobile, "1");
        signIn(cid, mobile, "s" + mobile + "@example.com", "560038");
        CheckoutActivity checkout = openCheckout();
        waitUntil("shipping", () -> step(checkout) instanceof ShippingCheckoutFragment);
        RecyclerView stores = checkout.findViewById(R.id.rv_store_list);
        waitUntil("stores", () -> stores.getAdapter().getItemCount() == 2 && stores.getChildCount() > 0);
        // Proceeding with no store selected gives select_store.
        proceed(checkout);
        waitForToast(checkout.getString(R.string.select_store));

        // The second store may lie below the first on screen, so it is scrolled into view before
        // its radio button is clicked.
        View store = scrolledRow(stores, 1).findViewById(R.id.rb_name);
        store.performClick();
        store.performClick();
        proceed(checkout);
        waitUntil("review", () -> step(checkout) instanceof OrderReviewFragment);
        View review = step(checkout).getView();
        // The review then shows pick_up_from_store as the address heading and the store's name as
        // its first line.
        assertEquals(checkout.getString(R.string.pick_up_from_store), text(review, R.id.tv_default_shipping_address));
        assertEquals("Shop Koramangala", text(review, R.id.tv_address_line_1));
    }

    @Test
    public void newAddressFormChecksItsFieldsThenSaves() throws Exception {
        String mobile = freshMobile();
        String cid = newCustomer(mobile, "");
        // No address exists and mobile and email are empty in the preferences.
        signIn(cid, "", "", "110001");
        CheckoutActivity checkout = openCheckout();
        waitUntil("shipping", () -> step(checkout) instanceof ShippingCheckoutFragment);
        View form = step(checkout).getView();
        // With no saved address, the shipping step opens the new address form; the hint check
        // waits for the form.
        waitUntil("form opens without saved addresses", () -> "first name".equals(String.valueOf(((EditText) form.findViewById(R.id.et_first_name)).getHint())));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_new_address).getVisibility());
        View save = checkout.findViewById(R.id.rl_save_address);
        // A five-digit mobile and an email with nothing after the @ get their own errors, while
        // the empty fields get theirs.
        type(form, R.id.et_mobile_number, "98765");
        type(form, R.id.et_email_user, "ravi@");
        save.performClick();
        assertEquals(checkout.getString(R.string.please_enter_a_first_name), text(form, R.id.tv_first_name));
        assertEquals(checkout.getString(R.string.enter_address), text(form, R.id.tv_address_line_1));
        assertEquals(checkout.getString(R.string.mobile_number_address_validation), text(form, R.id.tv_mobile_number));
        assertEquals(checkout.getString(R.string.valid_enter_email), text(form, R.id.tv_email_user));
        assertEquals(checkout.getString(R.string.pinocode_validation), text(form, R.id.tv_pincode));
        // tv_er_select_title shows because no title has been chosen in sp_name_title yet.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_er_select_title).getVisibility());

        // 744101 gives the unserviceable message; 110001 then fills in city and state.
        type(form, R.id.et_pincode, "744101");
        waitUntil("unserviceable", () -> text(form, R.id.tv_pincode).startsWith("Pincode not serviceable"));
        type(form, R.id.et_pincode, "110001");
        waitUntil("city filled", () -> text(form, R.id.et_city).equals("New Delhi"));
        assertEquals("Delhi", text(form, R.id.sp_state_region));

        ((Spinner) form.findViewById(R.id.sp_name_title)).setSelection(1);
        // With a title chosen at index 1, every field now gets a valid value.
        type(form, R.id.et_first_name, "Ravi");
        type(form, R.id.et_last_name, "Kumar");
        type(form, R.id.et_address_line_one, "1 Janpath");
        type(form, R.id.et_mobile_number, mobile);
        type(form, R.id.et_email_user, "r" + mobile + "@example.com");
        idleFor(10);
        save.performClick();
        RecyclerView list = addressList(checkout, 1);
        assertEquals("1 Janpath", text(list.getChildAt(0), R.id.tv_address_line_1));
        // Saving the address stores its mobile as PH_NUMBER, which signIn had left empty.
        assertEquals(mobile, prefs().getString("PH_NUMBER"));
    }

    @Test
    public void editedAddressIsUpdatedInTheList() throws Exception {
        signedInWithAddress();
        CheckoutActivity checkout = openCheckout();
        // The edit link on a saved row opens the same form filled with that address, and the save
        // button is labelled update.
        addressList(checkout, 1).getChildAt(0).findViewById(R.id.tv_edit).performClick();
        View form = step(checkout).getView();
        assertEquals("1 Janpath", text(form, R.id.et_address_line_one));
        assertEquals(checkout.getString(R.string.update), text(checkout.getWindow().getDecorView(), R.id.tv_save_address));
        // the state shows the saved city code until the pincode check answers
        waitUntil("pincode confirmed", () -> text(form, R.id.sp_state_region).equals("Delhi"));
        type(form, R.id.et_address_line_one, "7 Rajpath");
        checkout.findViewById(R.id.rl_save_address).performClick();
        RecyclerView list = step(checkout).getView().findViewById(R.id.rv_shipping_checkout);
        // After the update the list holds the one address with its new first line, not a second
        // row.
        waitUntil("list follows", () -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.tv_address_line_1).equals("7 Rajpath"));
    }

    @Test
    public void setAsDefaultMovesTheAddressFirst() throws Exception {
        String cid = signedInWithAddress();
        // A second address with isDefault "0", in the same city, with the stored phone.
        addAddress(cid, "5 Park Street", "New Delhi", "110001",
                prefs().getString("PH_NUMBER"), "0");
        CheckoutActivity checkout = openCheckout();
        RecyclerView list = addressList(checkout, 2);
        assertEquals("1 Janpath", text(scrolledRow(list, 0), R.id.tv_address_line_1));
        // The default address comes first and hides its set-as-default box.
        assertEquals(View.GONE, scrolledRow(list, 0).findViewById(R.id.cb_set_as_default).getVisibility());
        scrolledRow(list, 1).findViewById(R.id.cb_set_as_default).performClick();
        // Ticking the box on the second row makes it the default and moves it to position 0.
        waitUntil("list follows", () -> list.getChildCount() > 0 && text(scrolledRow(list, 0), R.id.tv_address_line_1).equals("5 Park Street"));
    }
}
