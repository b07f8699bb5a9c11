/*
 * Drives the checkout's payment step under Robolectric against the test backend. Each test signs a
 * customer in with a saved address, walks checkout to the payment fragment, and picks a method. It
 * then checks either the field errors and toasts, or the post data that checkout hands to PayU's
 * PaymentsActivity. The helpers chain in order: toPayment reaches the step and waits for its
 * replies, pay proceeds and pops the started intents, postData parses the PayU config, and
 * payuAnswers or payuPaid feed a result back so that result can follow to the thank-you screen.
 * The cid field lets order read the placed order back.
 */
package com.talnerio.all.fashionapp;

import static com.talnerio.all.fashionapp.CheckoutTest.map;
import static com.talnerio.all.fashionapp.CheckoutTest.openCheckout;
import static com.talnerio.all.fashionapp.CheckoutTest.proceed;
import static com.talnerio.all.fashionapp.CheckoutTest.scrolledRow;
import static com.talnerio.all.fashionapp.CheckoutTest.signedInWithAddress;
import static com.talnerio.all.fashionapp.CheckoutTest.step;
import static com.talnerio.all.fashionapp.CheckoutTest.toReview;
import static com.talnerio.all.fashionapp.CheckoutTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.google.gson.JsonObject;
import com.payu.india.Model.PayuConfig;
import com.payu.payuui.Activity.PaymentsActivity;
import com.talnerio.all.fashionapp.activities.ActivityThankYou;
import com.talnerio.all.fashionapp.activities.CheckoutActivity;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.OrdersItemActivity;
import com.talnerio.all.fashionapp.fragments.CCFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The payment step: methods, their checks, the PayU hand-off and the result screen. */
public class PaymentTest extends AppTestBase {

    /**
     * Customer id returned by signedInWithAddress. The order helper builds its backend path from
     * it, so any test that calls order must set it first, either through atPayment or directly.
     */
    private String cid;

    /** A signed-in customer with a shirt in the bag and a saved address, on the payment step. */
    private CheckoutActivity atPayment() throws Exception {
        // Keeps the customer id before checkout opens, so the order lookup at the end of a test
        // queries this customer.
        cid = signedInWithAddress();
        return toPayment(openCheckout());
    }

    /**
     * Moves from review to payment and returns only once the step shows backend data. The amount
     * payable carries a rupee sign, and the wallet panel is either gone or has its button visible.
     * Tests that seed a wallet or a saved card before calling this rely on the wait to see the
     * seeded state.
     */
    private static CheckoutActivity toPayment(CheckoutActivity checkout) {
        toReview(checkout);
        proceed(checkout);
        // proceed does not switch fragments at once, so this polls until the current step is the
        // CCFragment.
        waitUntil("payment", () -> step(checkout) instanceof CCFragment);
        // the wallet check is the last reply that follows the payment config
        waitUntil("cart and payment config", () -> text(view(checkout), R.id.tv_amt_payable_cr_card).contains("₹")
                && (view(checkout).findViewById(R.id.ln_future_pay_outer).getVisibility() == View.GONE
                || view(checkout).findViewById(R.id.bt_future_pay).getVisibility() == View.VISIBLE));
        // The same activity is returned so calls can chain, as in toPayment(openCheckout()).
        return checkout;
    }

    /**
     * Reads the root view of whichever step fragment is current; it is looked up again on each
     * call because the step changes as checkout proceeds.
     */
    private static View view(CheckoutActivity a) {
        return step(a).getView();
    }

    /**
     * Clicks a view inside the current step, not the activity's own views such as btn_payment.
     */
    private static void clickInStep(CheckoutActivity a, int id) {
        view(a).findViewById(id).performClick();
    }

    /** Pays and returns the request that opened the PayU stand-in. */
    private static IntentForResult pay(CheckoutActivity a) {
        // Proceeding from the payment step starts PayU for a result, which happens after a reply,
        // hence the wait on the for-result queue.
        proceed(a);
        waitUntil("PayU opened", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        // Robolectric records a start-for-result in the plain started-activity queue as well.
        // Popping it here keeps result's peekNextStartedActivity wait from firing on the PayU
        // intent instead of the result screen.
        shadowOf(a).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * The PayuConfig data is a key=value&... form body. Prefixing "?" lets Uri.parse treat it as a
     * query, so getQueryParameter can read fields such as ccnum, udf2, pg and bankcode.
     */
    private static Uri postData(IntentForResult payu) {
        return Uri.parse("?" + ((PayuConfig) payu.intent.getParcelableExtra("payuConfig")).getData());
    }

    /** Runs the PayU stand-in and hands its (unpaid) answer back to checkout. */
    private static void payuAnswers(CheckoutActivity a, IntentForResult payu) {
        // Builds and runs PaymentsActivity with the exact intent checkout sent. Whatever result
        // code and intent it sets are then delivered to checkout as the activity result; in the
        // card test this leads to the failure screen.
        PaymentsActivity stand = Robolectric.buildActivity(PaymentsActivity.class, payu.intent).setup().get();
        shadowOf(a).receiveResult(payu.intent, shadowOf(stand).getResultCode(), shadowOf(stand).getResultIntent());
    }

    /** Test-only: hands checkout a PayU reply that says the payment went through. */
    private static void payuPaid(CheckoutActivity a, IntentForResult payu, String amount) {
        // The amount decides the outcome the tests check. The full amount taken from the post data
        // ends in a confirmed order, while a smaller one such as "1.00" ends in the pending
        // message.
        String reply = "{\"status\":\"success\",\"amount\":\"" + amount + "\",\"id\":\"403993715521\"}";
        shadowOf(a).receiveResult(payu.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("payu_response", reply));
    }

    private static ActivityThankYou result(CheckoutActivity a) {
        // Checkout opens the result screen itself after handling the reply; follow then builds the
        // ActivityThankYou from that started intent.
        waitUntil("result screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return follow(a, ActivityThankYou.class);
    }

    private JsonObject order(String number) throws Exception {
        // responseData unwraps the backend reply, and its data object is the order, whose status
        // field the tests compare.
        return responseData(backendGet("/api/v1/customer/" + cid + "/order/" + number)).getAsJsonObject("data");
    }

    /**
     * Fills the five card fields with a fixed expiry of 12/30, so only the name, number and CVV
     * vary between tests. The name goes into the field with id et_cardholder_number.
     */
    private static void enterCard(View v, String name, String number, String cvv) {
        type(v, R.id.et_cardholder_number, name);
        type(v, R.id.et_card_number, number);
        type(v, R.id.et_expiry_month, "12");
        type(v, R.id.et_expiry_year, "30");
        type(v, R.id.et_cvv, cvv);
    }

    @Test
    public void cardPaymentEndsUnpaidWithTheStandIn() throws Exception {
        CheckoutActivity checkout = atPayment();
        // The card form only shows after the credit-card radio is picked, which the isShown check
        // confirms.
        clickInStep(checkout, R.id.rad_credit_card);
        assertTrue(view(checkout).findViewById(R.id.et_card_number).isShown());
        enterCard(view(checkout), "Ravi Kumar", "4111111111111111", "123");
        IntentForResult payu = pay(checkout);
        // The post data carries the typed card number unmasked, as ccnum.
        assertEquals("4111111111111111", postData(payu).getQueryParameter("ccnum"));
        // The reply from PaymentsActivity reports no payment, which leads checkout to the failure
        // message.
        payuAnswers(checkout, payu);
        ActivityThankYou result = result(checkout);
        TextView failure = result.findViewById(R.id.tv_failure);
        waitUntil("failure message", () -> failure.getVisibility() == View.VISIBLE && failure.getText().toString().endsWith("is failed"));
        // udf2 carries the order number; both the expected message and the backend lookup use it.
        String number = postData(payu).getQueryParameter("udf2");
        // 1499.00 is the order total with two decimals; the same total shows as ₹1499.00 in the
        // full-wallet test.
        assertEquals(result.getString(R.string.payment_failure) + number + " of amount 1499.00 is failed", failure.getText().toString());
        assertTrue(failure.isShown() && result.findViewById(R.id.bt_continue_shopping).isShown());
        assertEquals(result.getString(R.string.back_to_shopping), text(result, R.id.bt_continue_shopping));
        // An unpaid reply leaves the order pending on the backend rather than confirmed.
        assertEquals("pending", order(number).get("status").getAsString());
    }

    @Test
    public void cardFieldsAreChecked() throws Exception {
        CheckoutActivity checkout = atPayment();
        // Proceeding with no method chosen only toasts; no form errors are filled yet.
        proceed(checkout);
        waitForToast(checkout.getString(R.string.select_payment_method));
        clickInStep(checkout, R.id.rad_credit_card);
        View v = view(checkout);
        // With the card form empty, the name, number and CVV errors all appear at once.
        proceed(checkout);
        assertEquals("please enter a card name", text(v, R.id.tv_er_card_name));
        assertEquals("please enter a card number", text(v, R.id.tv_er_card_number));
        assertEquals("please enter a cvv", text(v, R.id.tv_er_cvv));
        // A 12-digit number and a 2-digit CVV are refused as invalid. The name now passes, so its
        // error goes back to GONE.
        enterCard(v, "Ravi Kumar", "411111111111", "12");
        proceed(checkout);
        assertEquals("please enter a valid card number", text(v, R.id.tv_er_card_number));
        assertEquals("please enter a valid cvv", text(v, R.id.tv_er_cvv));
        assertEquals(View.GONE, v.findViewById(R.id.tv_er_card_name).getVisibility());
        // None of the refused attempts started PayU.
        assertTrue(shadowOf(checkout).peekNextStartedActivityForResult() == null);
    }

    @Test
    public void savedCardIsListedAndNeedsItsCvv() throws Exception {
        cid = signedInWithAddress();
        // Seeds a saved card for this customer through a backend stub before checkout opens, so
        // the payment step fetches it.
        CheckoutTest.backendPost("/stub/card/" + cid, map("card_no", "5123456789012346", "name_on_card", "RAVI KUMAR",
                "expiry_month", "11", "expiry_year", "2031"));
        CheckoutActivity checkout = toPayment(openCheckout());
        RecyclerView cards = view(checkout).findViewById(R.id.rv_saved_cards);
        // The saved-card list is filled by a later reply, hence the wait for exactly one item.
        waitUntil("saved card", () -> cards.getAdapter().getItemCount() == 1);
        clickInStep(checkout, R.id.rad_credit_card);
        View card = scrolledRow(cards, 0);
        // The masked number keeps the first six and last four digits: 5123456789012346 becomes
        // 512345, six X's and 2346.
        assertEquals("512345XXXXXX2346", text(card, R.id.tv_card_number));
        card.findViewById(R.id.rb_saved_cards).performClick();
        // Selecting the saved card shows a CVV field in that row. The row is fetched again in case
        // rebinding replaced the view.
        waitUntil("CVV field", () -> scrolledRow(cards, 0).findViewById(R.id.et_cvv).getVisibility() == View.VISIBLE);
        proceed(checkout);
        // Paying with the row's CVV empty toasts instead of opening PayU.
        waitForToast("Enter cvv details");
        type(scrolledRow(cards, 0), R.id.et_cvv, "321");
        IntentForResult payu = pay(checkout);
        // A saved card is sent as a token plus the CVV typed into its row, not as a card number.
        assertTrue(postData(payu).getQueryParameter("store_card_token").startsWith("TOKEN"));
        assertEquals("321", postData(payu).getQueryParameter("ccvv"));
    }

    @Test
    public void netBankingTakesABankFromTheList() throws Exception {
        CheckoutActivity checkout = atPayment();
        clickInStep(checkout, R.id.rad_net_banking);
        proceed(checkout);
        // Net banking with no bank chosen is refused with PayU's own select-bank string.
        waitForToast(checkout.getString(com.payu.payuui.R.string.select_bank));
        RecyclerView popular = view(checkout).findViewById(R.id.rv_net_banking);
        // Six popular banks show as tiles; the one at index 2 is HDFC Bank, which fills the
        // drop-down label.
        assertEquals(6, popular.getAdapter().getItemCount());
        scrolledRow(popular, 2).performClick();
        assertEquals("HDFC Bank", text(view(checkout), R.id.tv_bank_drop_down));
        // The drop-down opens a dialog listing all seven banks; the list is filled asynchronously,
        // hence the waits.
        clickInStep(checkout, R.id.tv_bank_drop_down);
        waitUntil("bank list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.rv_bank_dialog);
        waitUntil("7 banks", () -> banks.getAdapter().getItemCount() == 7);
        // The row at index 6 picks State Bank of India, replacing the tile choice.
        scrolledRow(banks, 6).findViewById(R.id.rb_bank_detail).performClick();
        waitUntil("bank chosen", () -> text(view(checkout), R.id.tv_bank_drop_down).equals("State Bank of India"));
        IntentForResult payu = pay(checkout);
        // Net banking is posted as pg NB with the chosen bank's code.
        assertEquals("NB", postData(payu).getQueryParameter("pg"));
        assertEquals("SBIB", postData(payu).getQueryParameter("bankcode"));
    }

    @Test
    public void walletNeedsOneChosen() throws Exception {
        CheckoutActivity checkout = atPayment();
        clickInStep(checkout, R.id.rad_ewallets);
        proceed(checkout);
        // The e-wallet option is refused until one wallet is tapped.
        waitForToast(checkout.getString(R.string.select_e_wallet));
        clickInStep(checkout, R.id.rv_wallets_jio);
        IntentForResult payu = pay(checkout);
        // Wallets are posted as pg CASH, with the wallet's code in bankcode.
        assertEquals("CASH", postData(payu).getQueryParameter("pg"));
        assertEquals("JIOM", postData(payu).getQueryParameter("bankcode"));
    }

    @Test
    public void upiChecksTheVpaBeforePaying() throws Exception {
        CheckoutActivity checkout = atPayment();
        View v = view(checkout);
        clickInStep(checkout, R.id.rad_upi);
        // An empty VPA is refused on the spot with the local error string.
        proceed(checkout);
        assertEquals(checkout.getString(R.string.vpa_error), text(v, R.id.tv_er_vpa));
        type(v, R.id.et_vpa, "ravi@nowhere");
        proceed(checkout);
        // A VPA the backend refuses comes back as error text naming it, so this waits for the
        // reply.
        waitUntil("refused", () -> text(v, R.id.tv_er_vpa).equals("The VPA ravi@nowhere is not valid"));
        type(v, R.id.et_vpa, "ravi.k@okaxis");
        proceed(checkout);
        // The confirmation is the name the backend returns for the VPA followed by the
        // availability string.
        String confirmation = "RAVI K" + checkout.getString(R.string.vpa_is_available);
        waitUntil("confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(confirmation, ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Only confirming the dialog opens PayU. The for-result queue is read directly because
        // proceed was already called and pay would call it again.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("PayU opened", () -> shadowOf(checkout).peekNextStartedActivityForResult() != null);
        Uri post = postData(shadowOf(checkout).getNextStartedActivityForResult());
        assertEquals("ravi.k@okaxis", post.getQueryParameter("vpa"));
    }

    @Test
    public void futurePayPaysPartThenTheOrderLapses() throws Exception {
        cid = signedInWithAddress();
        String mobile = prefs().getString("PH_NUMBER");
        // Seeds a wallet of 500 for the phone number saved at sign-in, which is less than the 1499
        // total.
        CheckoutTest.backendPost("/stub/futurepay/" + mobile + "/500", map());
        CheckoutActivity checkout = toPayment(openCheckout());
        View v = view(checkout);
        waitUntil("wallet panel", () -> v.findViewById(R.id.bt_future_pay).getVisibility() == View.VISIBLE);
        // While the wallet panel is offered, the main payment button is hidden.
        assertEquals(View.GONE, checkout.findViewById(R.id.btn_payment).getVisibility());
        clickInStep(checkout, R.id.bt_future_pay);
        clickInStep(checkout, R.id.bt_verify_otp);
        // An empty OTP gets the valid-OTP error, and a two-digit one gets the four-character
        // error.
        assertEquals(checkout.getString(R.string.please_enter_a_valid_otp), text(v, R.id.tv_future_pay_otp_error));
        type(v, R.id.et_otp, "12");
        clickInStep(checkout, R.id.bt_verify_otp);
        assertEquals(checkout.getString(R.string.otp_must_be_4_characters), text(v, R.id.tv_future_pay_otp_error));
        // The OTP is requested by the earlier bt_future_pay click; the code itself is read back
        // from the backend stub.
        waitForToast("OTP sent to " + mobile);
        type(v, R.id.et_otp, json(backendGet("/stub/otp/" + mobile)).get("otp").getAsString());
        clickInStep(checkout, R.id.bt_verify_otp);
        // A 500 part payment leaves 1499 - 500 = 999 to pay, shown as 999.0.
        waitUntil("part paid", () -> text(v, R.id.tv_future_pay_paid_amt).equals("₹500"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ln_future_pay_done).getVisibility());
        assertEquals("₹999.0", text(v, R.id.tv_remaining_amt));
        // Back stays on the payment step rather than leaving checkout.
        checkout.onBackPressed();
        assertTrue(step(checkout) instanceof CCFragment);

        // Advances the clock by fifteen minutes plus one second. After that, checkout opens the
        // result screen with the failure message for the part-paid order.
        idleFor(15 * 60 * 1000 + 1000);
        ActivityThankYou result = result(checkout);
        TextView failure = result.findViewById(R.id.tv_failure);
        waitUntil("failure message", () -> failure.getText().toString().endsWith("is failed"));
        JsonObject wallet = CheckoutTest.backendPost("/api/v1/futurepay/account", map("mobile", mobile));
        // After the lapse, the wallet account reports an available balance of 500.00.
        assertEquals("500.00", wallet.getAsJsonObject("responseData").getAsJsonObject("message").get("availableBalance").getAsString());
    }

    @Test
    public void futurePayPaysTheWholeOrder() throws Exception {
        cid = signedInWithAddress();
        String mobile = prefs().getString("PH_NUMBER");
        // A 5000 balance covers the whole 1499 order, so verifying the OTP leads straight to the
        // result screen without PayU.
        CheckoutTest.backendPost("/stub/futurepay/" + mobile + "/5000", map());
        CheckoutActivity checkout = toPayment(openCheckout());
        View v = view(checkout);
        clickInStep(checkout, R.id.bt_future_pay);
        waitForToast("OTP sent to " + mobile);
        type(v, R.id.et_otp, json(backendGet("/stub/otp/" + mobile)).get("otp").getAsString());
        clickInStep(checkout, R.id.bt_verify_otp);
        ActivityThankYou result = result(checkout);
        TextView summary = result.findViewById(R.id.tv_order_number);
        waitUntil("thank you", () -> summary.getText().toString().startsWith("Order number"));
        ((android.text.Spanned) summary.getText()).getSpans(0, summary.length(), android.text.style.ClickableSpan.class)[0].onClick(summary);
        OrdersItemActivity details = follow(result, OrdersItemActivity.class);
        waitUntil("order details", () -> text(details, R.id.tv_payment_mode).contains("₹"));
        // The details name the wallet as the payment mode for the full amount.
        assertEquals("Payment mode Wallet- ₹1499.00 ", text(details, R.id.tv_payment_mode));
    }

    @Test
    public void paidOrderShowsItsNumberAndClearsTheCoupon() throws Exception {
        CheckoutActivity checkout = atPayment();
        // The coupon is put in prefs after reaching payment; a confirmed order must leave it
        // empty.
        prefs().putString("keyCouponCode", "WELCOME10");
        clickInStep(checkout, R.id.rad_credit_card);
        enterCard(view(checkout), "Ravi Kumar", "4111111111111111", "123");
        IntentForResult payu = pay(checkout);
        // The order number and amount are both read from the post data, so payuPaid reports
        // exactly the amount PayU was asked for.
        String number = postData(payu).getQueryParameter("udf2");
        String amount = postData(payu).getQueryParameter("amount");
        payuPaid(checkout, payu, amount);
        ActivityThankYou result = result(checkout);
        TextView summary = result.findViewById(R.id.tv_order_number);
        waitUntil("thank you", () -> summary.getText().toString().contains(number));
        assertEquals("Order number " + number + " of ₹" + amount + " placed on 3-6", summary.getText().toString());
        // The address line comes from the address saved by signedInWithAddress.
        assertEquals("1 Janpath", text(result.getWindow().getDecorView(), R.id.tv_address_line_1));
        assertEquals("confirmed", order(number).get("status").getAsString());
        assertEquals("", prefs().getString("keyCouponCode"));

        android.text.style.ClickableSpan[] link = ((android.text.Spanned) summary.getText())
                .getSpans(0, summary.length(), android.text.style.ClickableSpan.class);
        link[0].onClick(summary);
        // Popping the started intents confirms each target without launching it: the span opens
        // order details, and continue shopping opens home.
        assertEquals(OrdersItemActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        result.findViewById(R.id.bt_continue_shopping).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paymentShortOfTheTotalShowsPending() throws Exception {
        CheckoutActivity checkout = atPayment();
        clickInStep(checkout, R.id.rad_credit_card);
        enterCard(view(checkout), "Ravi Kumar", "4111111111111111", "123");
        IntentForResult payu = pay(checkout);
        // 1.00 paid against a 1499.00 total is shown as in progress, not failed.
        payuPaid(checkout, payu, "1.00");
        TextView failure = result(checkout).findViewById(R.id.tv_failure);
        waitUntil("pending message", () -> failure.getText().toString().endsWith("is in progress"));
        assertTrue(failure.getText().toString().startsWith(checkout.getString(R.string.payment_pending)));
    }
}
