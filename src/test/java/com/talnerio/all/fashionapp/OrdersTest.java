/*
 * Robolectric tests of the account's order tabs, order details, return requests and tracking. They
 * use customers and orders created through the same backend calls the checkout makes: register,
 * set an address, add to the bag, create the order, then report the payment. Customer carries the
 * ids these steps hand on, so newCustomer must run before placeOrder, which needs addressId and
 * fills lastTotal. signedInHome writes the sign-in preferences and builds home. ordersList and
 * currentPage then wait for the dashboard fragment and read the page of the requested tab.
 * HomePageTest also uses these helpers.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ecommerce.fashion.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.OrdersItemActivity;
import com.talnerio.all.fashionapp.activities.ShipwayTrackingActivity;
import com.talnerio.all.fashionapp.adapters.AdapterOrderItems;
import com.talnerio.all.fashionapp.fragments.ProfileDashBoardFragment;
import com.talnerio.all.fashionapp.rest.response.orders.Items;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** My account, order history, order details and tracking, for customers with orders placed as the checkout places them. */
public class OrdersTest extends AppTestBase {

    @Test
    public void drawerAccountMenuOpensOrdersTabWithPlacedOrder() throws Exception {
        Customer c = newCustomer();
        String number = placeOrder(c, "MTS201-L");
        HomeActivity home = signedInHome(c);
        // The welcome text opens the account menu, whose second row is "my orders".
        click(home.findViewById(R.id.tv_welcome_guest));
        RecyclerView menu = home.findViewById(R.id.rv_navigation);
        waitUntil("account menu", () -> menu.getChildCount() > 1 && text(menu.getChildAt(1)).contains("my orders"));
        click(menu.getChildAt(1));
        // Tab 1 is the orders tab.
        RecyclerView orders = ordersList(home, 1);
        assertTrue(text(orders.getChildAt(0)).contains(number));
        assertTrue(text(orders.getChildAt(0)).contains("creditcard- ₹"));
        // A collapsed order row shows the number and payment but not its items.
        assertTrue(!text(orders.getChildAt(0)).contains("Crew Neck Tee"));
        click(orders.getChildAt(0).findViewById(R.id.expand_collapse));
        // Expanding the row adds each item's details and the order status.
        assertTrue(text(orders.getChildAt(0)).contains("Crew Neck Tee|L / black|qty|1|"));
        assertTrue(text(orders.getChildAt(0)).contains("confirmed"));
    }

    @Test
    public void homeRecentOrdersStripOpensOrdersTab() throws Exception {
        Customer c = newCustomer();
        String number = placeOrder(c, "WDR403-S");
        HomeActivity home = signedInHome(c);
        // find only returns a visible view, so the wait ends once the strip is actually shown.
        waitUntil("recent orders strip", () -> find(home.getWindow().getDecorView(), R.id.tv_order_details) != null);
        assertTrue(text(find(home.getWindow().getDecorView(), R.id.rv_main)).contains(number));
        click(find(home.getWindow().getDecorView(), R.id.tv_order_details));
        assertTrue(text(ordersList(home, 1).getChildAt(0)).contains(number));
    }

    @Test
    public void noOrdersShowsEmptyState() throws Exception {
        HomeActivity home = signedInHome(newCustomer());
        // myOrders opens the dashboard on the orders tab without going through the menu.
        home.myOrders();
        waitUntil("dashboard", () -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileDashBoardFragment);
        View page = currentPage(home, 1);
        waitUntil("empty state", () -> page.findViewById(R.id.tv_no_orders).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.rv_my_order).getVisibility());
        // An empty history also raises this toast.
        assertTrue(ShadowToast.showedToast("You have not placed any orders yet"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ordersArePagedTwentyAtATime() throws Exception {
        Customer c = newCustomer();
        String first = null;
        // 21 orders is one more than a page, so the last one can only arrive on page two.
        for (int i = 0; i < 21; i++) {
            String number = placeOrder(c, "MTS201-S");
            // cancelled at once so the stock goes back
            backendPost("/api/v1/order/cancel", "{\"order_nr\":\"" + number + "\",\"item_ids\":\"" + itemIds(c, number) + "\",\"sap_cancel_id\":\"1\"}");
            // first keeps the earliest order's number.
            first = first == null ? number : first;
        }
        HomeActivity home = signedInHome(c);
        home.myOrders();
        RecyclerView orders = ordersList(home, 1);
        // Only the first 20 orders load at first.
        assertEquals(20, orders.getAdapter().getItemCount());
        // Scrolling to the last loaded row asks for the next page.
        orders.scrollToPosition(19);
        waitUntil("second page", () -> orders.getAdapter().getItemCount() == 21);
        orders.scrollToPosition(20);
        idleFor(500);
        // The earliest order sits at position 20, so the list is newest first.
        assertTrue(text(orders.getLayoutManager().findViewByPosition(20)).contains(first));
    }

    @Test
    public void orderDetailsShowOrderAddressAndItemTimeline() throws Exception {
        Customer c = newCustomer();
        String number = placeOrder(c, "MJN301-32");
        HomeActivity home = signedInHome(c);
        home.myOrders();
        click(ordersList(home, 1).getChildAt(0));
        OrdersItemActivity details = follow(home, OrdersItemActivity.class);
        waitUntil("order items", () -> itemRows(details).getChildCount() == 1);
        assertEquals(" " + number, text(details, R.id.tv_order_number));
        // The placed date is a leading space followed by a date such as "Nov 02, 2019".
        assertTrue(text(details, R.id.tv_placed_date).matches(" [A-Z][a-z]{2} \\d\\d, \\d{4}"));
        assertEquals("  ₹" + c.lastTotal, text(details, R.id.tv_order_amt_rupee));
        assertEquals("Payment mode creditcard- ₹" + c.lastTotal + " ", text(details, R.id.tv_payment_mode));
        assertEquals("Shipping address", text(details, R.id.tv_address_title));
        assertEquals("Ravi Kumar", text(details, R.id.address_name));
        assertEquals("Karnataka 560038", text(details, R.id.address_state));
        View row = itemRows(details).getChildAt(0);
        assertTrue(text(row, R.id.tv_first_of_four).startsWith("confirmed "));
        // The expected-delivery text is a label, a newline, then a day-and-month range.
        assertTrue(text(row, R.id.tv_forth_of_four).matches("estimated delivery \n\\d\\d [A-Z][a-z]{2} - \\d\\d [A-Z][a-z]{2}"));
        assertEquals("cancel item", text(row, R.id.button_cancel_item));
        // A confirmed item can be cancelled but not tracked yet, and the whole-order cancel button
        // stays hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tv_track_package).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.button_cancel_order).getVisibility());

        // the row given an item with less history shows only that item's steps
        Items placed = new Gson().fromJson("{\"name\":\"Slim Jeans\",\"sku\":\"MJN301-32\",\"status_id\":\"1\","
                + "\"status_history\":[{\"status_id\":\"1\",\"status_name\":\"placed\",\"date\":\"2026-12-01 10:00:00\"}]}", Items.class);
        ((AdapterOrderItems) itemRows(details).getAdapter()).addData(Collections.singletonList(placed), number);
        idleFor(100);
        // With only a placed step in its history, the row's first step text is empty.
        assertEquals("", text(itemRows(details).getChildAt(0), R.id.tv_first_of_four));
    }

    @Test
    public void pastOrderShowsDetailsAndTakesReturnRequest() throws Exception {
        // Customer 1001 already has past order 700123 on the backend, so no order is placed here.
        HomeActivity home = signedInHome(new Customer("1001", "asha@example.com"));
        home.pastOrders();
        RecyclerView orders = ordersList(home, 2);
        assertTrue(text(orders.getChildAt(0)).contains("700123"));
        click(orders.getChildAt(0));
        OrdersItemActivity details = follow(home, OrdersItemActivity.class);
        waitUntil("order items", () -> itemRows(details).getChildCount() == 1);
        assertEquals(" Nov 02, 2019", text(details, R.id.tv_placed_date));
        assertEquals("Payment mode COD- ₹1598 ", text(details, R.id.tv_payment_mode));
        assertEquals("12, 100 Feet Road", text(details, R.id.address_line_1));
        View row = itemRows(details).getChildAt(0);
        assertEquals("delivered", text(row, R.id.tv_status));
        assertEquals("return item", text(row, R.id.button_cancel_item));
        click(row.findViewById(R.id.button_cancel_item));
        waitUntil("request placed", () -> "Successfully placed a return request".equals(ShadowToast.getTextOfLatestToast()));
        // The details screen is rebuilt from the same intent so it reloads the item's new status.
        OrdersItemActivity again = Robolectric.buildActivity(OrdersItemActivity.class, details.getIntent()).setup().get();
        waitUntil("order items", () -> itemRows(again).getChildCount() == 1);
        assertEquals("return requested", text(itemRows(again).getChildAt(0), R.id.tv_status));
        assertEquals(View.GONE, itemRows(again).getChildAt(0).findViewById(R.id.button_cancel_item).getVisibility());
    }

    @Test
    public void shippedItemIsTracked() throws Exception {
        Customer c = newCustomer();
        String number = placeOrder(c, "WDR401-S");
        // Moving the order to status 5 makes the item show as shipped, which enables tracking.
        backendPost("/stub/order/" + number + "/status/5", "{}");
        // Only the preferences this writes are needed; the home screen itself is not used.
        signedInHome(c);
        OrdersItemActivity details = openDetails(c, number);
        View row = itemRows(details).getChildAt(0);
        assertEquals("shipped", text(row, R.id.tv_third_of_four));
        assertEquals(View.GONE, row.findViewById(R.id.button_cancel_item).getVisibility());
        click(row.findViewById(R.id.tv_track_package));
        ShipwayTrackingActivity tracking = follow(details, ShipwayTrackingActivity.class);
        RecyclerView scans = tracking.findViewById(R.id.rv_main);
        waitUntil("scans", () -> scans.getAdapter() != null && scans.getChildCount() > 0);
        assertTrue(text(tracking, R.id.tv_tracking).matches("Tracking number : AWB\\d{10}"));
        // The arrival text ends in a year-month-day date.
        assertTrue(text(tracking, R.id.tv_arriving).matches("Arriving \\d{4}-\\d\\d-\\d\\d"));
        assertTrue(text(scans).contains("shipped"));
        assertTrue(text(scans).contains("Bengaluru warehouse"));
    }

    // ---- a customer with orders, placed through the endpoints the checkout calls ----

    static class Customer {
        /**
         * id and email are fixed when the customer is made. addressId and lastTotal are filled
         * later by newCustomer and placeOrder.
         */
        final String id, email;
        String addressId, lastTotal;

        Customer(String id, String email) {
            this.id = id;
            this.email = email;
        }
    }

    static Customer newCustomer() throws Exception {
        String mobile = freshMobile();
        // The email is built from the mobile number, so each distinct number gives its own
        // address.
        String email = "orders" + mobile + "@example.com";
        Customer c = new Customer(register(email, mobile, "secret1"), email);
        // The reply's data.address.id is kept as the address every order ships to.
        c.addressId = data(backendPost("/api/v1/customer/setAddress", "{\"customerId\":\"" + c.id + "\",\"firstName\":\"Ravi\",\"lastName\":\"Kumar\","
                + "\"address1\":\"12 MG Road\",\"city\":\"Bengaluru\",\"postcode\":\"560038\",\"phone\":\"" + mobile + "\"}"))
                .getAsJsonObject("address").get("id").getAsString();
        return c;
    }

    /** Bag, order and a paid PayU reply, as the checkout sends them; returns the order number. */
    static String placeOrder(Customer c, String... skus) throws Exception {
        for (String sku : skus) {
            // Each SKU goes into the bag with quantity 1 before the order is created from it.
            backendPost("/api/v1/cart/addtocart", "{\"customerId\":\"" + c.id + "\",\"sku\":\"" + sku + "\",\"quantity\":\"1\"}");
        }
        JsonObject o = data(backendPost("/api/v1/order/create", "{\"customerId\":\"" + c.id + "\",\"paymentMethod\":\"creditcard\","
                + "\"orderType\":\"online\",\"shippingAddressId\":\"" + c.addressId + "\"}"));
        // The order's payable amount is reported back as paid and is what the details screens
        // show.
        c.lastTotal = o.get("pendingPayableAmount").getAsString();
        backendPost("/api/v2/order/paymentupdate", "{\"orderid\":\"" + o.get("orderId").getAsString() + "\",\"status\":\"success\",\"paidAmount\":\""
                + c.lastTotal + "\",\"mihpayid\":\"403993715521\"}");
        return o.get("orderNumber").getAsString();
    }

    static String itemIds(Customer c, String number) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (com.google.gson.JsonElement item : data(backendGet("/api/v1/customer/" + c.id + "/order/" + number)).getAsJsonArray("orders")) {
            ids.append(ids.length() == 0 ? "" : ",").append(item.getAsJsonObject().get("orderItemLineId").getAsString());
        }
        return ids.toString();
    }

    /** The preferences that the sign-in screen writes, then the app's home screen. */
    static HomeActivity signedInHome(Customer c) {
        prefs().putString("customerID", c.id);
        prefs().putString("EMAIL_KEY", c.email);
        prefs().putString("FOR_NAME", "Ravi");
        prefs().putBoolean("USER_LOGIN", true);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens an order the way the orders list does. */
    static OrdersItemActivity openDetails(Customer c, String number) {
        // The extras match what the orders list passes, for a current order rather than a past
        // one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrdersItemActivity.class)
                .putExtra("orderId", number).putExtra("cust_id", c.id).putExtra("isPastOrders", false);
        OrdersItemActivity details = Robolectric.buildActivity(OrdersItemActivity.class, intent).setup().get();
        waitUntil("order items", () -> itemRows(details).getChildCount() > 0);
        return details;
    }

    static RecyclerView ordersList(HomeActivity home, int tab) {
        // The dashboard loads after the call that asked for it, so the fragment is awaited first.
        waitUntil("dashboard", () -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileDashBoardFragment);
        View page = currentPage(home, tab);
        RecyclerView list = page.findViewById(R.id.rv_my_order);
        // Rows arrive from the backend later, so the list is awaited until it has one.
        waitUntil("orders", () -> list.getChildCount() > 0);
        return list;
    }

    /** The dashboard's shown page, checked to be the asked-for tab. */
    static View currentPage(HomeActivity home, int tab) {
        Fragment dash = home.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewPager pager = dash.getView().findViewById(R.id.vp_categories);
        // Idling lets the pager settle on its tab before it is checked.
        idleFor(100);
        assertEquals(tab, pager.getCurrentItem());
        // instantiateItem returns the page fragment at that position, and its view holds the tab's
        // list.
        Object page = pager.getAdapter().instantiateItem(pager, tab);
        return ((Fragment) page).getView();
    }

    static RecyclerView itemRows(android.app.Activity details) {
        return details.findViewById(R.id.rv_my_order_items);
    }

    static View find(View v, int id) {
        // The visibility check is made on each view itself, not on its parents, so a visible view
        // under a hidden parent can still match.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        // The search is depth-first and returns the first match. A hidden view with the id is
        // skipped, but its children are still searched.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        // null means no visible view in the tree has the id.
        return null;
    }

    /** The data object of a stand-in reply. */
    static JsonObject data(String reply) {
        // The reply's "data" member holds the payload the helpers read.
        return responseData(reply).getAsJsonObject("data");
    }
}
