package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.payu.payuui.Activity.PaymentsActivity;
import com.talnerio.all.fashionapp.activities.ActivityThankYou;
import com.talnerio.all.fashionapp.activities.CheckoutActivity;
import com.talnerio.all.fashionapp.fragments.CCFragment;
import com.talnerio.all.fashionapp.fragments.OrderReviewFragment;
import com.talnerio.all.fashionapp.fragments.ShippingCheckoutFragment;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;

public class CheckoutTest extends AppTestBase {

    static JsonObject backendPost(String path, Map<String, Object> body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new Gson().fromJson(s.next(), JsonObject.class);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Registers a customer with the mobile number and a shirt in the bag; returns the id. */
    static String newCustomer(String mobile, String email) throws Exception {
        JsonObject reply = backendPost("/api/v1/customer/register", map("email", email, "mobile", mobile,
                "password", "secret12", "firstName", "Ravi", "lastName", "Kumar"));
        String id = reply.getAsJsonObject("responseData").getAsJsonObject("data").getAsJsonObject("result")
                .get("id_customer").getAsString();
        backendPost("/api/v1/cart/addtocart", map("customerId", id, "sku", "MSH102-M", "quantity", "1"));
        return id;
    }

    static String randomMobile() {
        return "7" + (100000000 + new Random().nextInt(899999999));
    }

    /** A signed-in customer with a default address at 110001, as sign-in and the bag's pincode check leave the preferences. */
    static String signedInWithAddress() throws Exception {
        String mobile = randomMobile();
        String id = newCustomer(mobile, "c" + mobile + "@example.com");
        backendPost("/api/v1/customer/setAddress", map("customerId", id, "prefix", "mr", "firstName", "Ravi",
                "lastName", "Kumar", "address1", "1 Janpath", "city", "New Delhi", "postcode", "110001",
                "phone", mobile, "isDefaultShipping", "1"));
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication(), "LOGIN_PREF");
        prefs.putString("customerID", id);
        prefs.putString("EMAIL_KEY", "c" + mobile + "@example.com");
        prefs.putString("PH_NUMBER", mobile);
        prefs.putBoolean("USER_LOGIN", true);
        prefs.putString("PIN_CODE", "110001");
        return id;
    }

    /** Opens checkout with the extras the bag's "proceed to checkout" passes. */
    static CheckoutActivity openCheckout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("CouponApplied", false).putExtra("keyCouponCode", "");
        return Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
    }

    static Fragment step(Activity a) {
        return ((CheckoutActivity) a).getSupportFragmentManager().findFragmentById(R.id.container_checkout);
    }

    static void clickPayButton(Activity a) {
        a.findViewById(R.id.btn_payment).performClick();
    }

    @Test
    public void cardPaymentEndsUnpaid() throws Exception {
        String cid = signedInWithAddress();
        CheckoutActivity checkout = openCheckout();
        waitUntil("shipping", () -> step(checkout) instanceof ShippingCheckoutFragment);
        RecyclerView addresses = checkout.findViewById(R.id.rv_shipping_checkout);
        waitUntil("addresses", () -> addresses.getAdapter().getItemCount() == 1 && addresses.getChildCount() == 1);
        addresses.getChildAt(0).findViewById(R.id.rb_name).performClick();
        clickPayButton(checkout);
        waitUntil("review", () -> step(checkout) instanceof OrderReviewFragment);
        waitUntil("review lines", () -> checkout.findViewById(R.id.rv_order_review).getVisibility() == View.VISIBLE);
        clickPayButton(checkout);
        waitUntil("payment", () -> step(checkout) instanceof CCFragment);
        idleFor(100);
        checkout.findViewById(R.id.rad_credit_card).performClick();
        ((EditText) checkout.findViewById(R.id.et_cardholder_number)).setText("Ravi Kumar");
        ((EditText) checkout.findViewById(R.id.et_card_number)).setText("4111111111111111");
        ((EditText) checkout.findViewById(R.id.et_expiry_month)).setText("12");
        ((EditText) checkout.findViewById(R.id.et_expiry_year)).setText("30");
        ((EditText) checkout.findViewById(R.id.et_cvv)).setText("123");
        clickPayButton(checkout);
        waitUntil("PayU", () -> shadowOf(checkout).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(checkout).getNextStartedActivityForResult();
        PaymentsActivity payu = Robolectric.buildActivity(PaymentsActivity.class, forResult.intent).setup().get();
        shadowOf(checkout).receiveResult(forResult.intent, shadowOf(payu).getResultCode(), shadowOf(payu).getResultIntent());
        waitUntil("result", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        ActivityThankYou result = follow(checkout, ActivityThankYou.class);
        TextView failure = result.findViewById(R.id.tv_failure);
        waitUntil("failure", () -> failure.getText().toString().contains("is failed"));
        System.out.println("FAIL TEXT " + failure.getText());
    }
}
