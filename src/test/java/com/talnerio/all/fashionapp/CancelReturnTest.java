/*
 * Drives an order's details screen through cancelling one item, cancelling a whole order and
 * returning a delivered item. Orders and signed-in customers come from OrdersTest's helpers.
 * dialog waits until a request dialog's reasons and refund have loaded. confirm checks the
 * confirmation that follows, taps its button and returns the reopened details screen, because the
 * old one finishes. So results are read from the activity confirm returns.
 */
package com.talnerio.all.fashionapp;

import static com.talnerio.all.fashionapp.OrdersTest.itemRows;
import static com.talnerio.all.fashionapp.OrdersTest.newCustomer;
import static com.talnerio.all.fashionapp.OrdersTest.openDetails;
import static com.talnerio.all.fashionapp.OrdersTest.placeOrder;
import static com.talnerio.all.fashionapp.OrdersTest.signedInHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.OrdersTest.Customer;
import com.talnerio.all.fashionapp.activities.OrdersItemActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Cancelling items or a whole order and returning a delivered item, from the order's details. */
public class CancelReturnTest extends AppTestBase {

    @Test
    public void cancelItemNeedsReasonThenShowsItCancelled() throws Exception {
        Customer c = newCustomer();
        String number = placeOrder(c, "MTS202-M");
        signedInHome(c);
        OrdersItemActivity details = openDetails(c, number);
        View row = itemRows(details).getChildAt(0);
        click(row.findViewById(R.id.button_cancel_item));
        View dialog = dialog(details, "cancellationDialog");
        // The whole ₹799 refund for the one tee shows under tv_payu_refund, and the wallet refund
        // row stays hidden.
        assertEquals(" ₹ 799", text(dialog, R.id.tv_total_refund));
        assertEquals(" ₹ 799", text(dialog, R.id.tv_payu_refund));
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_wallet_refund).getVisibility());
        assertTrue(text(dialog.findViewById(R.id.rv_cancel_items)).contains("Crew Neck Tee"));

        click(dialog.findViewById(R.id.button_confirm));
        // Confirming before a reason is picked is refused with a toast, and the same dialog is
        // used for the next try.
        assertEquals("Please select cancellation reason", ShadowToast.getTextOfLatestToast());

        Spinner reasons = dialog.findViewById(R.id.spinner_cancellation_reson);
        assertEquals("Ordered by mistake", reasons.getItemAtPosition(1));
        // Picks the reason checked just above and adds a free-text comment before confirming
        // again.
        reasons.setSelection(1);
        ((EditText) dialog.findViewById(R.id.ed_additional_comments)).setText("bought it in a store");
        click(dialog.findViewById(R.id.button_confirm));
        OrdersItemActivity after = confirm(details, "Your cancellation request has been placed.");
        row = itemRows(after).getChildAt(0);
        assertEquals("cancelled", text(row, R.id.tv_status));
        assertEquals("cancelled", text(row, R.id.tv_second_of_four));
        assertEquals(View.GONE, row.findViewById(R.id.button_cancel_item).getVisibility());
    }

    @Test
    public void wholeOrderCancelShownOnlyWhileEveryItemIsOpen() throws Exception {
        Customer c = newCustomer();
        String number = placeOrder(c, "MSH102-S", "WDR403-M", "MJN301-34");
        signedInHome(c);
        OrdersItemActivity details = openDetails(c, number);
        assertEquals("cancel order", text(details, R.id.button_cancel_order));
        // one item gone: the order can only be cancelled item by item
        backendPost("/api/v1/order/cancel", "{\"order_nr\":\"" + number + "\",\"item_ids\":\"" + OrdersTest.itemIds(c, number).split(",")[2]
                + "\",\"sap_cancel_id\":\"1\"}");
        // The third item was cancelled through the backend directly, taking the third of the
        // comma-separated item ids. The screen is opened again so it reads the changed order.
        details = openDetails(c, number);
        assertEquals(View.GONE, details.findViewById(R.id.button_cancel_order).getVisibility());

        // A fresh customer whose two items are both still open gets the whole-order button.
        c = newCustomer();
        number = placeOrder(c, "MSH102-L", "WDR403-L");
        signedInHome(c);
        details = openDetails(c, number);
        click(details.findViewById(R.id.button_cancel_order));
        View dialog = dialog(details, "cancellationDialog");
        // Cancelling the whole order lists every item in the dialog, 2 here.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) dialog.findViewById(R.id.rv_cancel_items)).getChildCount());
        ((Spinner) dialog.findViewById(R.id.spinner_cancellation_reson)).setSelection(3);
        click(dialog.findViewById(R.id.button_confirm));
        OrdersItemActivity after = confirm(details, "Your cancellation request has been placed.");
        assertEquals("cancelled", text(itemRows(after).getChildAt(0), R.id.tv_status));
        assertEquals("cancelled", text(itemRows(after).getChildAt(1), R.id.tv_status));
    }

    @Test
    public void returnDeliveredItemNeedsReasonAndPolicy() throws Exception {
        Customer c = newCustomer();
        String number = placeOrder(c, "WDR401-M");
        // Sets the order's status on the backend before the screen opens. The assertions below
        // then find the item delivered and offering a return.
        backendPost("/stub/order/" + number + "/status/8", "{}");
        signedInHome(c);
        OrdersItemActivity details = openDetails(c, number);
        View row = itemRows(details).getChildAt(0);
        // The step's text starts with the status, followed by a newline and further text, so only
        // the start is compared.
        assertTrue(text(row, R.id.tv_forth_of_four).startsWith("delivered \n"));
        assertEquals("return item", text(row, R.id.button_cancel_item));
        click(row.findViewById(R.id.button_cancel_item));
        View dialog = dialog(details, "returnDialog");
        assertEquals(" ₹ 1749", text(dialog, R.id.tv_total_refund));

        click(dialog.findViewById(R.id.button_confirm));
        assertEquals("Please select return reason", ShadowToast.getTextOfLatestToast());
        Spinner reasons = dialog.findViewById(R.id.spinner_cancellation_reson);
        assertEquals("Size too small", reasons.getItemAtPosition(1));
        reasons.setSelection(1);
        click(dialog.findViewById(R.id.button_confirm));
        // The return dialog checks in turn: first a reason, then the usage-policy checkbox, each
        // refusal shown as a toast.
        assertEquals("Kindly accept the Usage Policy", ShadowToast.getTextOfLatestToast());

        ((CheckBox) dialog.findViewById(R.id.cb_return)).setChecked(true);
        click(dialog.findViewById(R.id.button_confirm));
        OrdersItemActivity after = confirm(details, "Your return request has been placed.");
        row = itemRows(after).getChildAt(0);
        assertEquals("return requested", text(row, R.id.tv_status));
        assertTrue(text(row, R.id.tv_forth_of_four).startsWith("return requested \n"));
    }

    /** The dialog the screen added under this tag, once its reasons and refund have loaded. */
    private static View dialog(FragmentActivity screen, String tag) {
        // The dialog fragment is added by tag after the tap, and its reasons and refund arrive
        // later, so both waits are needed before the caller reads amounts or picks a reason. An
        // empty tv_total_refund means the refund has not loaded yet.
        waitUntil(tag, () -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View view = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        waitUntil("reasons and refund", () -> ((Spinner) view.findViewById(R.id.spinner_cancellation_reson)).getAdapter() != null
                && !text(view, R.id.tv_total_refund).isEmpty());
        return view;
    }

    /** The confirmation that follows a placed request; its button reopens the order. */
    private static OrdersItemActivity confirm(FragmentActivity details, String message) {
        // The confirmation is tagged fragment_dialog; by the time it appears, the cancellation
        // dialog must have been removed.
        waitUntil("confirmation", () -> details.getSupportFragmentManager().findFragmentByTag("fragment_dialog") != null);
        assertNull(details.getSupportFragmentManager().findFragmentByTag("cancellationDialog"));
        View view = ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("fragment_dialog")).getView();
        assertTrue(text(view).startsWith(message));
        click(view.findViewById(R.id.button_confirm));
        // Tapping the confirmation's button finishes this details screen and starts a new one for
        // the same order. follow builds it, and it is returned once its item rows exist.
        assertTrue(details.isFinishing());
        OrdersItemActivity after = follow(details, OrdersItemActivity.class);
        waitUntil("order items", () -> itemRows(after).getChildCount() > 0);
        return after;
    }
}
