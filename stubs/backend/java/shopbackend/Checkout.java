/*
 * Serves the shop's cart, coupon, order, payment, FuturePay wallet, cancel and return, tracking
 * and past-order routes, and adds /stub routes that save cards, open wallets, set stock and move
 * order lines to a status. Carts, stock, orders and wallets live in the shared Store, with carts
 * keyed by "c:" plus a customer id or "g:" plus a guest id; saved cards sit in this class's own
 * map. Creating an order prices the customer's cart, takes what a linked wallet can cover, and
 * confirms the order at once if nothing is left to pay. Otherwise paymentUpdate later either
 * confirms it, taking stock and emptying the bag, or marks it failed and puts the wallet share
 * back. Cancel and return look up lines by item id and split the refund between the wallet and the
 * card or bank.
 */
package shopbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopBackend.fail;
import static shopbackend.ShopBackend.m;
import static shopbackend.ShopBackend.ok;
import static shopbackend.Store.money;
import static shopbackend.Store.str;

/** Carts, coupons, orders and payment, FuturePay, cancel and return, tracking, past orders. */
class Checkout {

    static final String CART_READY = "Your quote/cart is ready to view";
    private static final long DAY = 24L * 3600 * 1000;

    private final Store store;
    /** The saved cards of each customer id, as PayU's vault would list them. */
    private final Map<String, List<Object>> cards = new HashMap<>();

    Checkout(Store store) {
        this.store = store;
    }

    void register(ShopBackend b) {
        b.route("POST", "/api/v1/cart/fetchcart", r -> {
            boolean guest = "guest".equalsIgnoreCase(r.s("userType"));
            String id = r.s("cid", "customerId");
            String owner = guest ? store.cartOwner("", id) : store.cartOwner(id, "");
            if (owner == null) {
                return cartFail(guest ? "Your bag is empty" : "Customer not found", 404);
            }
            return cartReply(owner, r.s("coupon", "coupon_code"), CART_READY);
        });
        b.route("POST", "/api/v1/cart/addtocart", this::addToCart);
        b.route("POST", "/api/v1/cart/removefromcart", r -> {
            String owner = store.cartOwner(r.s("customerId", "cid"), r.s("guestId"));
            String sku = r.s("sku");
            if (owner == null || store.cart(owner).remove(sku) == null) {
                return cartFail("This item is not in your bag", 400);
            }
            return cartReply(owner, "", "Item removed from your bag");
        });
        b.route("POST", "/api/v1/cart/mergecart", r -> {
            String cid = r.s("customerId");
            if (store.customer(cid) == null) {
                return cartFail("Customer not found", 404);
            }
            merge(store, r.s("guestId"), cid);
            return cartReply("c:" + cid, "", "Cart merged successfully");
        });
        b.route("GET", "/api/v1/coupons", r -> {
            List<Object> list = new ArrayList<>();
            String today = Store.date(System.currentTimeMillis(), "yyyy-MM-dd");
            String device = r.s("deviceType").isEmpty() ? "android" : r.s("deviceType").toLowerCase();
            for (JsonElement el : store.data.getAsJsonArray("coupons")) {
                JsonObject c = el.getAsJsonObject();
                if (str(c, "expiry").compareTo(today) >= 0 && c.getAsJsonArray("platforms").toString().contains("\"" + device + "\"")) {
                    list.add(m("couponName", str(c, "code"), "couponCode", str(c, "code"), "couponDescription", str(c, "description"),
                            "expiryDate", str(c, "expiry") + " 11:59:59", "setSelected", false));
                }
            }
            String msg = list.isEmpty() ? "No coupons available" : "success";
            return m("responseCode", 200, "responseMessage", msg,
                    "responseData", m("status", list.isEmpty() ? "failure" : "success", "message", msg, "data", list));
        });
        b.route("GET", "/api/v1/coupon/validate/{code}", r -> {
            JsonObject c = store.coupon(r.g(0));
            if (c == null) {
                return fail("Invalid Coupon");
            }
            if (str(c, "expiry").compareTo(Store.date(System.currentTimeMillis(), "yyyy-MM-dd")) < 0) {
                return fail("Coupon " + str(c, "code") + " has expired");
            }
            return ok(m("couponCode", str(c, "code"), "description", str(c, "description")), "Coupon " + str(c, "code") + " is valid");
        });
        b.route("POST", "/api/v1/order/create", r -> createOrder(r, false));
        b.route("POST", "/api/v1/order/update", r -> createOrder(r, true));
        b.route("POST", "/api/v1/order/updatestatus", r -> {
            Store.Order o = store.order(r.s("orderId", "orderid"));
            if (o == null || !o.status.equals("pending")) {
                return fail("Order not found or already completed");
            }
            o.status = r.s("status").isEmpty() ? "invalid" : r.s("status");
            refundWallet(o, o.futurePay);
            return ok(m("orderId", o.id, "orderNumber", o.number), "Order status updated");
        });
        b.route("POST", "/api/v2/order/paymentupdate", this::paymentUpdate);
        b.route("POST", "/api/v1/order/getstoredcards", r -> m("responseCode", 200, "responseMessage", "success",
                "responseData", m("status_code", store.customer(r.s("customerId")) == null ? 404 : 200,
                        "storeCardsList", cards.getOrDefault(r.s("customerId"), new ArrayList<>()))));
        // puts a card into the customer's PayU vault, as a paid card order with "save card" would
        b.route("POST", "/stub/card/{cid}", r -> {
            String number = r.s("card_no");
            Map<String, Object> card = m("card_no", number.substring(0, 6) + number.substring(6, number.length() - 4).replaceAll(".", "X")
                    + number.substring(number.length() - 4), "expiry_month", r.s("expiry_month"), "expiry_year", r.s("expiry_year"),
                    "name_on_card", r.s("name_on_card"), "card_token", "TOKEN" + store.randomDigits(12));
            cards.computeIfAbsent(r.g(0), k -> new ArrayList<>()).add(card);
            return ok(card);
        });
        // opens a FuturePay wallet for a mobile number, as the wallet provider would
        b.route("POST", "/stub/futurepay/{mobile}/{balance}", r -> {
            Store.Wallet w = new Store.Wallet();
            w.mobile = r.g(0);
            w.balance = Double.parseDouble(r.g(1));
            store.wallets.put(w.mobile, w);
            return ok(m("mobile", w.mobile, "balance", money(w.balance)));
        });
        b.route("POST", "/api/v1/futurepay/sendotp", r -> {
            String mobile = r.s("mobileNo", "mobileNumber", "mobile");
            if (!store.wallets.containsKey(mobile)) {
                return fail("No FuturePay wallet is registered with " + mobile);
            }
            return ok(m("requestId", store.sendOtp(mobile).requestId), "OTP sent to " + mobile);
        });
        b.route("POST", "/api/v1/futurepay/account", r -> wallet(r.s("mobile", "mobileNo"), false));
        b.route("POST", "/api/v1/futurepay/link", r -> wallet(r.s("mobile", "mobileNo"), true));
        b.route("GET", "/api/v1/customer/{cid}/orders/{page}/{total}", r -> orders(r.g(0), r.g(1), r.g(2)));
        b.route("GET", "/api/v1/customer/{cid}/order/{orderId}", r -> orderDetail(r.g(0), r.g(1)));
        b.route("POST", "/api/v1/order/refundpreference", this::refundPreference);
        b.route("POST", "/api/v1/order/cancel", this::cancel);
        b.route("POST", "/api/v1/order/return", this::returnItem);
        b.route("GET", "/api/v1/order/tracking/{invoice}", r -> tracking(r.g(0)));
        b.route("GET", "/api/v1/customer/{email}/pastorders/{page}/{total}", r -> pastOrders(r.g(0)));
        b.route("GET", "/api/v1/customer/{cid}/pastorder/{orderId}", r -> pastOrder(r.g(0), r.g(1)));
        b.route("POST", "/api/v1/pastorder/cancel", r -> pastRequest(r, "cancel"));
        b.route("POST", "/api/v1/pastorder/return", r -> pastRequest(r, "return"));
        // sets the stock of a size (e.g. MSH101-S), as the warehouse would
        b.route("POST", "/stub/stock/{sku}/{count}", r -> {
            if (!store.stock.containsKey(r.g(0))) {
                return new ShopBackend.Reply(404, fail("Unknown size " + r.g(0)));
            }
            store.stock.put(r.g(0), Integer.parseInt(r.g(1)));
            return ok(m("sku", r.g(0), "stock", store.stockOf(r.g(0))));
        });
        // moves every line of an order to a status (e.g. 5 shipped, 8 delivered), as the warehouse would
        b.route("POST", "/stub/order/{number}/status/{statusId}", r -> {
            Store.Order o = store.order(r.g(0));
            if (o == null) {
                return new ShopBackend.Reply(404, fail("Order not found"));
            }
            for (Store.Line l : o.lines) {
                if (!l.statusId.equals("38")) {
                    Store.setStatus(l, r.g(1));
                }
            }
            if (r.g(1).equals("5") && o.invoiceNo == null) {
                o.invoiceNo = "INV" + o.number;
                o.awb = "AWB" + store.randomDigits(10);
            }
            return ok(m("orderNumber", o.number, "status_id", r.g(1)));
        });
    }

    // ---- cart ----

    static void merge(Store store, String guestId, String customerId) {
        Map<String, Integer> guest = guestId.isEmpty() ? null : store.carts.remove("g:" + guestId);
        if (guest == null) {
            return;
        }
        Map<String, Integer> cart = store.cart("c:" + customerId);
        for (Map.Entry<String, Integer> e : guest.entrySet()) {
            int q = cart.containsKey(e.getKey()) ? cart.get(e.getKey()) + e.getValue() : e.getValue();
            cart.put(e.getKey(), Math.min(q, Math.max(1, store.stockOf(e.getKey()))));
        }
        ShopBackend.log("merged guest cart " + guestId + " into customer " + customerId);
    }

    private Object addToCart(ShopBackend.Req r) {
        String cid = r.s("customerId", "cid"), guestId = r.s("guestId"), sku = r.s("sku");
        if (!cid.isEmpty() && store.customer(cid) == null) {
            return cartFail("Customer not found", 404);
        }
        if (cid.isEmpty() && guestId.isEmpty()) {
            guestId = store.newGuest();
        }
        JsonObject p = store.product(sku);
        if (p == null || !sku.contains("-") || !store.stock.containsKey(sku)) {
            return cartFail("Please select a size of a known product", 400);
        }
        int qty;
        try {
            qty = Integer.parseInt(r.s("quantity", "qty"));
        } catch (NumberFormatException e) {
            return cartFail("Invalid quantity", 400);
        }
        int stock = store.stockOf(sku);
        if (stock == 0) {
            return cartFail(str(p, "name") + " (" + Store.sizeOf(sku) + ") is out of stock", 400);
        }
        if (qty > stock) {
            return cartFail("Only " + stock + " left in stock for " + str(p, "name") + " (" + Store.sizeOf(sku) + ")", 400);
        }
        String owner = store.cartOwner(cid, guestId);
        if (qty <= 0) {
            store.cart(owner).remove(sku);
        } else {
            store.cart(owner).put(sku, qty);
        }
        return cartReply(owner, "", "Product saved successfully in the cart");
    }

    /** A cart refusal; the app's cart screens read the status "failed". */
    private Map<String, Object> cartFail(String message, int code) {
        return m("responseCode", code, "responseMessage", message, "responseData", m("status", "failed",
                "message", message, "messages", message, "responseCode", code, "data", m("message", message)));
    }

    /**
     * The cart in add_cart.Data (cartData, cartCharges, cartQuantityCount) and, for the payment
     * screen, in the older responseData{itemsCount, cartItems, cartChanges, cartTotals} shape.
     */
    private Map<String, Object> cartReply(String owner, String coupon, String message) {
        Map<String, Integer> cart = store.cart(owner);
        Store.Totals t = store.totals(cart, coupon);
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, Integer> line : cart.entrySet()) {
            JsonObject p = store.product(line.getKey());
            int q = line.getValue(), stock = store.stockOf(line.getKey());
            // list price before tax in totalPrice, the line's share of the coupon off paidPrice, tax per unit
            double paid = Store.selling(p) * q - (t.subtotal > 0 ? t.coupon * Store.selling(p) * q / t.subtotal : 0);
            items.add(m("sku", line.getKey(), "productSku", str(p, "sku"), "name", str(p, "name"), "brand", str(p, "brand"),
                    "color", str(p, "color"), "size", Store.sizeOf(line.getKey()),
                    "image", "https://www.shop.example/" + p.getAsJsonArray("images").get(0).getAsString(),
                    "url", str(p, "sku") + ".html", "quantity", q, "availableInventory", String.valueOf(stock),
                    "soldout", stock < q, "isSoldout", stock < q, "orginalPrice", Store.mrp(p) * q,
                    "originalPrice", Store.mrp(p) * q, "paidPrice", Math.round(paid * 100) / 100.0, "totalPrice", Math.round(Store.mrp(p) * q * 100 / 105.0 * 100) / 100.0,
                    "unitPrice", Store.selling(p), "taxAmount", Math.round(Store.selling(p) * 5 / 105.0 * 100) / 100.0,
                    "deliveryDate", stock < q ? "not available" : "Delivery between 2-5 days",
                    "promotionDiscount", Store.discountPercent(p) > 0
                            ? Arrays.asList(Store.discountPercent(p) + "% off") : new ArrayList<>()));
        }
        // as the screens read them: a coupon's entry first and only with a discount, shipping last
        List<Object> charges = new ArrayList<>();
        if (t.coupon > 0) {
            charges.add(m("title", "Coupon Discount", "value", t.coupon));
        }
        charges.add(m("title", "Shipping Charges", "value", t.shipping));
        Map<String, Object> cartCharges = m("cartSubTotal", t.subtotal, "cartOrderCharges", charges);
        String guestId = owner.startsWith("g:") ? owner.substring(2) : "";
        Map<String, Object> data = m("cartData", items, "cartCharges", cartCharges, "cartQuantityCount", t.quantity,
                "cartItemCount", cart.size(), "customerId", owner.startsWith("c:") ? Integer.parseInt(owner.substring(2)) : 0,
                "guestId", guestId, "cartId", guestId, "couponCode", t.couponCode, "grandTotal", money(t.total),
                "updatedAt", Store.now(), "message", message);
        Map<String, Object> legacy = m("itemsCount", t.quantity, "cartItems", items, "cartChanges", cartCharges,
                "cartTotals", m("discountAmount", t.coupon > 0 ? money(t.coupon) : "", "grandTotal", money(t.total)));
        // the shipping step's older shape
        Map<String, Object> older = m("status", "success", "error", t.couponError, "data", m("cart", m("records", items,
                "discountAmount", t.coupon, "cartSummary", m("cartOrderCharges", money(t.shipping), "specialPrice", money(t.subtotal)),
                "checkoutData", m("shippingAmount", money(t.shipping), "paybleAmount", money(t.total)))));
        // the bag drops a stored coupon only on this exact message
        String msg = t.couponError != null ? "Invalid Coupon" : message;
        data.put("couponError", t.couponError);
        return m("responseCode", 200, "responseMessage", msg, "responseData", m("status", "success", "message", msg,
                "messages", msg, "responseCode", 200, "data", data, "responseData", legacy), "cartResponseData", older);
    }

    // ---- orders and payment ----

    private Object createOrder(ShopBackend.Req r, boolean update) {
        Store.Customer c = store.customer(r.s("customerId", "cid"));
        if (c == null) {
            return fail("Please sign in to place an order");
        }
        String method = r.s("paymentMethod");
        if (method.isEmpty()) {
            return fail("Please select a payment method");
        }
        Store.Order o;
        if (update) {
            o = store.order(r.s("orderId", "orderid"));
            if (o == null || !o.cid.equals(c.id) || !o.status.equals("pending")) {
                return fail("Order not found or already completed");
            }
        } else {
            Map<String, Integer> cart = store.cart("c:" + c.id);
            if (cart.isEmpty()) {
                return fail("Your bag is empty");
            }
            for (Map.Entry<String, Integer> line : cart.entrySet()) {
                if (store.stockOf(line.getKey()) < line.getValue()) {
                    return fail(str(store.product(line.getKey()), "name") + " (" + Store.sizeOf(line.getKey()) + ") is out of stock");
                }
            }
            Store.Totals t = store.totals(cart, r.s("coupon_code", "coupon"));
            if (t.couponError != null) {
                return fail(t.couponError);
            }
            Map<String, Object> address = null;
            String storeCode = r.s("storeCode", "store_code");
            boolean pickup = "pickup".equalsIgnoreCase(r.s("orderType"));
            if (!pickup) {
                address = store.address(c, r.s("shippingAddressId"));
                if (address == null) {
                    return fail("Please select a delivery address");
                }
                JsonObject pc = store.pincodes.get(String.valueOf(address.get("postcode")));
                if (pc == null || !pc.get("deliverable").getAsBoolean()) {
                    return fail("Sorry, we are unable to deliver to pincode " + address.get("postcode"));
                }
            }
            o = store.newOrder();
            o.cid = c.id;
            o.email = c.email;
            o.orderType = pickup ? "pickup" : "online";
            o.address = pickup ? m("storeCode", storeCode) : address;
            o.coupon = t.couponCode;
            o.discount = t.coupon;
            o.shipping = t.shipping;
            o.tax = t.tax;
            o.total = t.total;
            for (Map.Entry<String, Integer> line : cart.entrySet()) {
                JsonObject p = store.product(line.getKey());
                Store.Line l = new Store.Line();
                l.itemId = store.newItemId();
                l.simpleSku = line.getKey();
                l.sku = str(p, "sku");
                l.name = str(p, "name");
                l.brand = str(p, "brand");
                l.color = str(p, "color");
                l.size = Store.sizeOf(line.getKey());
                l.image = "https://www.shop.example/" + p.getAsJsonArray("images").get(0).getAsString();
                l.qty = line.getValue();
                l.price = Store.selling(p) * l.qty;
                l.mrp = Store.mrp(p) * l.qty;
                l.returnable = p.get("returnDays").getAsInt() > 0;
                l.statusId = "0";
                l.statusName = Store.statusName("0");
                o.lines.add(l);
            }
        }
        o.paymentMethod = method;
        o.gateway = r.s("paymentGateway");
        if (method.equalsIgnoreCase("wallet")) {
            Store.Wallet w = store.wallets.get(c.mobile);
            if (w == null || !w.linked) {
                return fail("Please link your FuturePay wallet first");
            }
            double use = Math.min(w.balance, o.total - o.futurePay);
            w.balance -= use;
            o.futurePay += use;
        }
        double pending = Math.round((o.total - o.futurePay) * 100) / 100.0;
        if (pending == 0) {
            confirm(o);
        }
        o.txnid = "TXN" + o.number + store.randomDigits(4);
        ShopBackend.log("order " + o.number + " " + (update ? "updated" : "created") + ": total " + money(o.total)
                + ", pending " + money(pending) + " by " + method);
        Map<String, Object> fields = m("key", "stubMerchantKey", "amount", money(pending), "productinfo", "Order " + o.number,
                "firstname", c.firstName, "email", c.email, "phone", c.mobile, "pg", pg(method), "txnid", o.txnid,
                "user_credentials", "stubMerchantKey:" + c.id, "surl", "https://www.shop.example/payment/success",
                "furl", "https://www.shop.example/payment/failure", "udf1", o.id, "udf2", o.number, "udf3", c.id,
                "udf4", "android", "udf5", "");
        // The merchant key is a fixed value, and the hash is SHA-512 of the field values as Java's
        // list formatting prints them, with no salt. PayU instead signs a request with SHA-512 of
        // key, txnid, amount, productinfo, firstname, email and the udf fields, joined by "|" and
        // followed by the merchant salt.
        fields.put("hash", sha512(fields.values().toString()));
        Map<String, Object> payment = m("payment_method_type", method, "parameter_collection", m("postform",
                m("name", "payu", "parameter_value", m("action", "https://secure.payu.example/_payment", "fields", fields))));
        return ok(m("orderId", o.id, "orderNumber", o.number, "orderTotal", (int) Math.round(o.total),
                "grandTotal", money(o.total), "paymentMethod", method, "pendingPayableAmount", money(pending),
                "paymentCollection", m("paymentMethod", method, "amount", money(o.total - pending), "futurePay", o.futurePay),
                "payment", payment), pending == 0 ? "Order placed successfully" : "Order created, payment pending");
    }

    private static String pg(String method) {
        switch (method.toLowerCase()) {
            case "netbanking": return "NB";
            case "ewalletgw": return "CASH";
            case "upi": return "upi";
            case "creditcard":
            case "debitcard": return "CC";
            default: return method;
        }
    }

    private static String sha512(String s) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%0128x", new BigInteger(1, h));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes the stock, empties the bag and marks the lines placed and confirmed. */
    private void confirm(Store.Order o) {
        o.status = "confirmed";
        o.paid = o.total;
        long now = System.currentTimeMillis();
        o.expectedMin = now + 3 * DAY;
        o.expectedMax = now + 6 * DAY;
        Map<String, Integer> cart = store.cart("c:" + o.cid);
        for (Store.Line l : o.lines) {
            store.stock.put(l.simpleSku, Math.max(0, store.stockOf(l.simpleSku) - l.qty));
            cart.remove(l.simpleSku);
            Store.setStatus(l, "33");
            Store.setStatus(l, "3");
        }
    }

    private void refundWallet(Store.Order o, double amount) {
        Store.Customer c = store.customer(o.cid);
        Store.Wallet w = c == null ? null : store.wallets.get(c.mobile);
        if (w != null && amount > 0) {
            w.balance += amount;
        }
    }

    private Object paymentUpdate(ShopBackend.Req r) {
        Store.Order o = store.order(r.s("orderid", "orderId"));
        if (o == null) {
            return fail("Order not found");
        }
        if (!o.status.equals("pending")) {
            return o.status.equals("confirmed") ? ok(m("orderId", o.id, "orderNumber", o.number), "Payment already received")
                    : fail("This order is " + o.status);
        }
        String status = r.s("status");
        JsonElement gw = r.el("paymentGatewayResponse");
        if (gw != null && gw.isJsonObject() && status.isEmpty()) {
            status = str(gw.getAsJsonObject(), "status");
        }
        double pending = o.total - o.futurePay, paid;
        try {
            paid = Double.parseDouble(r.s("paidAmount", "amount"));
        } catch (NumberFormatException e) {
            paid = 0;
        }
        if (!"success".equalsIgnoreCase(status) || paid + 0.01 < pending) {
            o.status = "failed";
            refundWallet(o, o.futurePay);
            return fail("Payment failed for order " + o.number);
        }
        o.mihpayid = r.s("mihpayid");
        confirm(o);
        ShopBackend.log("order " + o.number + " paid " + money(paid));
        return ok(m("orderId", o.id, "orderNumber", o.number, "grandTotal", money(o.total)), "Payment successful");
    }

    private Object wallet(String mobile, boolean link) {
        Store.Wallet w = store.wallets.get(mobile);
        if (w == null) {
            return m("responseCode", 400, "responseMessage", "No FuturePay wallet for " + mobile, "responseData",
                    m("status", "failure", "message", m("status", false, "linkedwallet", 0, "availableBalance", "0.00")));
        }
        if (link) {
            if (!store.verifiedMobiles.contains(mobile)) {
                return m("responseCode", 400, "responseMessage", "Please verify the OTP first", "responseData",
                        m("status", "failure", "message", m("status", false, "linkedwallet", 0, "availableBalance", money(w.balance))));
            }
            w.linked = true;
        }
        return m("responseCode", 200, "responseMessage", "success", "responseData",
                m("status", "success", "message", m("status", true, "linkedwallet", w.linked ? 1 : 0, "availableBalance", money(w.balance))));
    }

    private Map<String, Object> itemJson(Store.Order o, Store.Line l) {
        boolean open = l.statusId.equals("33") || l.statusId.equals("3") || l.statusId.equals("4");
        return m("orderItemLineId", l.itemId, "id", l.itemId, "sku", l.simpleSku, "name", l.name, "brand", l.brand,
                "color", l.color, "size", l.size, "qty", String.valueOf(l.qty), "image", l.image,
                "mrp", money(l.mrp), "selling_price", money(l.price), "total_price", money(l.price),
                "status_id", l.statusId, "status_name", l.statusName, "status_history", l.history,
                "is_cancellable", open, "is_returnable", l.returnable && l.statusId.equals("8"),
                "sap_invoice_no", o.invoiceNo == null ? "" : o.invoiceNo,
                "expected_delivery_date", m("min", Store.date(o.expectedMin, "yyyy-MM-dd"), "max", Store.date(o.expectedMax, "yyyy-MM-dd")));
    }

    /** One entry per method with the amount it paid: the FuturePay wallet's share, then the rest. */
    private List<Object> payments(Store.Order o) {
        List<Object> out = new ArrayList<>();
        if (o.futurePay > 0) {
            out.add(m("paymentMethod", "Wallet", "amount", money(o.futurePay), "futurePay", o.futurePay));
        }
        if (o.total - o.futurePay > 0.005) {
            out.add(m("paymentMethod", o.paymentMethod, "amount", money(o.total - o.futurePay), "futurePay", 0));
        }
        return out;
    }

    private Object orders(String cid, String page, String total) {
        if (store.customer(cid) == null) {
            return fail("Customer not found");
        }
        List<Store.Order> mine = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Store.Order o = store.orders.get(i);
            if (o.cid.equals(cid) && !o.status.equals("pending") && !o.status.equals("invalid") && !o.status.equals("failed")) {
                mine.add(o);
            }
        }
        int size = Math.max(1, Integer.parseInt(total)), p = Math.max(1, Integer.parseInt(page));
        List<Object> results = new ArrayList<>();
        for (Store.Order o : mine.subList(Math.min((p - 1) * size, mine.size()), Math.min(p * size, mine.size()))) {
            List<Object> items = new ArrayList<>();
            int count = 0;
            for (Store.Line l : o.lines) {
                items.add(itemJson(o, l));
                count += l.qty;
            }
            results.add(m("orderNumber", o.number, "orderId", o.id, "orderAmount", money(o.total), "date", o.date,
                    "itemCount", String.valueOf(count), "custId", o.cid, "orders", items,
                    "paymentCollections", payments(o)));
        }
        return ok(m("results", results, "totalPages", (mine.size() + size - 1) / size, "totalCount", mine.size()),
                mine.isEmpty() ? "You have not placed any orders yet" : "success");
    }

    private Object orderDetail(String cid, String id) {
        Store.Order o = store.order(id);
        if (o == null || !o.cid.equals(cid)) {
            return fail("Order not found");
        }
        List<Object> items = new ArrayList<>();
        int count = 0;
        for (Store.Line l : o.lines) {
            items.add(itemJson(o, l));
            count += l.qty;
        }
        Map<String, Object> a = o.address;
        Map<String, Object> address = a == null ? null : m("prefix", a.get("prefix"), "firstName", a.get("firstName"),
                "lastName", a.get("lastName"), "adress1", a.get("address1"), "address1", a.get("address1"),
                "address2", a.get("address2"), "city", a.get("city"), "state", a.get("region"),
                "postCode", a.get("postcode"), "storeCode", a.get("storeCode"));
        return ok(m("orders", items, "orderNumber", o.number, "orderId", o.id, "itemCount", count, "date", o.date,
                "orderAmount", money(o.total), "orderType", o.orderType, "paymentType", o.paymentMethod,
                "status", o.status, "email", o.email, "paymentCollection", payments(o),
                "customerAddress", address, "couponCode", o.coupon, "discount", money(o.discount),
                "shippingCharges", money(o.shipping)));
    }

    /** Picks the lines named by a comma list of item ids; null if any is not in the order. */
    private static List<Store.Line> lines(Store.Order o, String ids) {
        List<Store.Line> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            Store.Line found = null;
            for (Store.Line l : o.lines) {
                if (l.itemId.equals(id.trim())) {
                    found = l;
                }
            }
            if (found == null) {
                return null;
            }
            out.add(found);
        }
        return out;
    }

    /** Splits a refund of these lines between the FuturePay wallet and the card / bank (Payu). */
    private Map<String, Object> refund(Store.Order o, List<Store.Line> lines) {
        double amount = 0;
        for (Store.Line l : lines) {
            amount += l.price;
        }
        amount = amount * (o.total - o.shipping) / Math.max(0.01, o.total - o.shipping + o.discount);
        double wallet = o.total == 0 ? 0 : Math.round(amount * o.futurePay / o.total * 100) / 100.0;
        return m("Payu", Math.round((amount - wallet) * 100) / 100.0, "FuturePay", wallet);
    }

    private Object refundPreference(ShopBackend.Req r) {
        Store.Order o = store.order(r.s("order_nr"));
        List<Store.Line> lines = o == null ? null : lines(o, r.s("item_ids"));
        if (lines == null) {
            return fail("Order item not found");
        }
        return ok(m("refund_preference", refund(o, lines), "refund_type", r.s("refund_type")), "success");
    }

    private Object cancel(ShopBackend.Req r) {
        Store.Order o = store.order(r.s("order_nr"));
        List<Store.Line> lines = o == null ? null : lines(o, r.s("item_ids"));
        if (lines == null) {
            return fail("Order item not found");
        }
        if (r.s("sap_cancel_id").isEmpty()) {
            return fail("Please select cancellation reason");
        }
        for (Store.Line l : lines) {
            if (!(l.statusId.equals("33") || l.statusId.equals("3") || l.statusId.equals("4"))) {
                return fail(l.name + " can no longer be cancelled");
            }
        }
        Map<String, Object> refund = refund(o, lines);
        for (Store.Line l : lines) {
            l.reason = r.s("sap_cancel_id");
            l.comments = r.s("comments");
            Store.setStatus(l, "36");
            Store.setStatus(l, "38");
            store.stock.put(l.simpleSku, store.stockOf(l.simpleSku) + l.qty);
        }
        refundWallet(o, (Double) refund.get("FuturePay"));
        ShopBackend.log("order " + o.number + ": cancelled items " + r.s("item_ids") + " (" + r.s("sap_cancel_id") + ")");
        return ok(m("refund_preference", refund), "Your cancellation request has been placed");
    }

    private Object returnItem(ShopBackend.Req r) {
        Store.Order o = store.order(r.s("order_nr"));
        List<Store.Line> lines = o == null ? null : lines(o, r.s("item_id", "item_ids"));
        if (lines == null) {
            return fail("Order item not found");
        }
        if (r.s("sap_return_id").isEmpty()) {
            return fail("Please select return reason");
        }
        Store.Line l = lines.get(0);
        if (!l.returnable) {
            return fail(l.name + " is not applicable for returns");
        }
        if (!l.statusId.equals("8")) {
            return fail("Only delivered items can be returned");
        }
        l.reason = r.s("sap_return_id");
        l.comments = r.s("comments");
        l.refundType = r.s("pickup_type");
        Store.setStatus(l, "41");
        return ok(m("refund_preference", refund(o, lines)), "Your return request has been placed");
    }

    private Object tracking(String invoice) {
        Store.Order o = null;
        for (Store.Order each : store.orders) {
            if (invoice.equals(each.invoiceNo)) {
                o = each;
            }
        }
        if (o == null) {
            return fail("No tracking information for " + invoice);
        }
        // one scan per status the shipment went through, grouped by day
        Map<String, List<Object>> days = new LinkedHashMap<>();
        JsonObject pc = o.address == null ? null : store.pincodes.get(String.valueOf(o.address.get("postcode")));
        for (Map<String, Object> h : o.lines.get(0).history) {
            String when = (String) h.get("date");
            String day = when.substring(0, 10);
            if (!days.containsKey(day)) {
                days.put(day, new ArrayList<>());
            }
            boolean atHub = "3".equals(h.get("status_id")) || "4".equals(h.get("status_id")) || "33".equals(h.get("status_id"));
            days.get(day).add(0, m("location", atHub || pc == null ? "Bengaluru warehouse" : str(pc, "city"),
                    "status_detail", h.get("status_name"), "time", when.substring(11, 16)));
        }
        List<Object> scans = new ArrayList<>();
        for (Map.Entry<String, List<Object>> d : days.entrySet()) {
            scans.add(0, m("date", d.getKey(), "dateDataList", d.getValue()));
        }
        return ok(m("awbno", o.awb, "extra_fields", Arrays.asList(m("expected_delivery_date", Store.date(o.expectedMax, "yyyy-MM-dd"))),
                "scan", scans), "success");
    }

    // ---- orders of the former shop, kept in the data file ----

    private List<JsonObject> pastOf(String email) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement el : store.data.getAsJsonArray("pastOrders")) {
            if (str(el.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                out.add(el.getAsJsonObject());
            }
        }
        return out;
    }

    private Object pastOrders(String email) {
        Store.Customer c = store.byLogin(email);
        List<Object> results = new ArrayList<>();
        for (JsonObject o : pastOf(email)) {
            List<Object> items = new ArrayList<>();
            for (JsonElement i : o.getAsJsonArray("items")) {
                JsonObject it = i.getAsJsonObject();
                items.add(m("orderItemLineId", str(it, "id"), "sku", str(it, "sku"), "name", str(it, "name"),
                        "size", str(it, "size"), "color", str(it, "color"), "qty", str(it, "qty"), "total_price", str(it, "price"),
                        "status_name", str(it, "status"), "status_id", str(it, "statusId")));
            }
            results.add(m("orderNumber", str(o, "orderId"), "orderAmount", str(o, "total"), "date", str(o, "date"), "custId", c == null ? "" : c.id,
                    "itemCount", String.valueOf(items.size()), "orders", items, "paymentCollections", new ArrayList<>()));
        }
        return ok(m("results", results, "totalPages", results.isEmpty() ? 0 : 1),
                results.isEmpty() ? "You have no past orders" : "success");
    }

    private Object pastOrder(String cid, String orderId) {
        Store.Customer c = store.customer(cid);
        for (JsonObject o : c == null ? new ArrayList<JsonObject>() : pastOf(c.email)) {
            if (str(o, "orderId").equals(orderId)) {
                List<Object> items = new ArrayList<>();
                for (JsonElement i : o.getAsJsonArray("items")) {
                    JsonObject it = i.getAsJsonObject();
                    items.add(m("id", str(it, "id"), "qty", it.get("qty").getAsInt(), "total", it.get("price").getAsInt() * it.get("qty").getAsInt(),
                            "status", str(it, "status"), "deliveryPromisedBy", str(it, "promisedBy"),
                            "cancellable", Arrays.asList("33", "3", "4").contains(str(it, "statusId")), "returnable", str(it, "statusId").equals("8"),
                            "product", m("sku", str(it, "sku"), "productName", str(it, "name"), "brandName", str(it, "brand"),
                                    "sizeCode", str(it, "size"), "mainColor", Arrays.asList(str(it, "color")), "price", it.get("price").getAsInt())));
                }
                return m("responseCode", 200, "responseMessage", "success", "responseData", m("orderId", orderId,
                        "orderDate", str(o, "date"), "status", str(o, "status"), "totalPrice", o.get("total").getAsInt(),
                        "fname", c.firstName, "lname", c.lastName, "paymentModeV2", str(o, "paymentMode"), "address", o.get("address"),
                        "orderItems", items));
            }
        }
        return m("responseCode", 404, "responseMessage", "Order not found");
    }

    private Object pastRequest(ShopBackend.Req r, String kind) {
        Store.Customer c = store.customer(r.s("customer_id"));
        for (JsonObject o : c == null ? new ArrayList<JsonObject>() : pastOf(c.email)) {
            if (!str(o, "orderId").equals(r.s("order_nr"))) {
                continue;
            }
            for (JsonElement i : o.getAsJsonArray("items")) {
                JsonObject it = i.getAsJsonObject();
                if (str(it, "id").equals(r.s("item_ids"))) {
                    // recorded on the item, so the order shows the request when opened again
                    String status = kind.equals("cancel") ? "36" : "41";
                    it.addProperty("statusId", status);
                    it.addProperty("status", Store.statusName(status));
                    ShopBackend.log("past order " + r.s("order_nr") + ": " + kind + " request for item " + r.s("item_ids"));
                    return m("responseCode", 200, "responseMessage", "Successfully placed a " + kind + " request");
                }
            }
        }
        return m("responseCode", 404, "responseMessage", "Order item not found");
    }
}
