/*
 * Holds a shop's catalogue, pincodes, wallets and customers, which the constructor parses once
 * from a JSON file, along with in-memory carts, OTPs, orders and devices that can change. Products
 * are indexed by config SKU. Stock is keyed by simple SKU, which is the config SKU, a hyphen and
 * the size; product() and sizeOf() split that key again at its first hyphen. Private counters hand
 * out ids for customers, guests, orders, items and addresses, and each loaded customer sets the
 * next customer id to one past its own. totals() prices a cart through couponDiscount() and the
 * payment settings, and productJson() renders a product with its stock, colour group and wishlist
 * state.
 */
package shopbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static shopbackend.ShopBackend.m;

/** The stand-in's data (read from data.json) and its in-memory state. */
class Store {

    static class Customer {
        String id, prefix = "", firstName = "", lastName = "", email = "", mobile = "", password = "", gender = "",
                dateOfBirth = "", anniversary = "", notifyPreference = "all"; // a new customer hears of everything
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final Set<String> wishlist = new LinkedHashSet<>();
        final Set<String> notifyMe = new LinkedHashSet<>();
    }

    static class Otp {
        String code, requestId;
        long expires;
    }

    static class Line {
        String itemId, simpleSku, sku, name, brand, color, size, image, statusId, statusName, reason = "",
                refundType = "", comments = "";
        int qty;
        double price, mrp;
        boolean returnable;
        final List<Map<String, Object>> history = new ArrayList<>();
    }

    static class Order {
        String id, number, cid, email, date, status = "pending", paymentMethod = "", gateway = "", coupon = "",
                orderType = "delivery", txnid, invoiceNo, awb, mihpayid = "";
        Map<String, Object> address;
        final List<Line> lines = new ArrayList<>();
        double total, discount, shipping, tax, futurePay, paid;
        long expectedMin, expectedMax;
    }

    static class Wallet {
        String mobile;
        double balance;
        boolean linked;
    }

    final JsonObject data;
    final List<JsonObject> products = new ArrayList<>();
    final Map<String, JsonObject> bySku = new LinkedHashMap<>();
    final Map<String, Integer> stock = new HashMap<>();
    final Map<String, JsonObject> pincodes = new HashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    /** Cart lines by owner ("c:<customerId>" or "g:<guestId>"): simple SKU to quantity. */
    final Map<String, LinkedHashMap<String, Integer>> carts = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Wallet> wallets = new HashMap<>();
    final List<JsonObject> devices = new ArrayList<>();
    /** Mobiles whose OTP sign-in succeeded: the FuturePay wallet may be linked for them. */
    final Set<String> verifiedMobiles = new LinkedHashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int nextCustomer = 1001, nextGuest = 500001, nextOrder = 1, nextItem = 1, nextAddress = 1;

    Store(String path) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement el : data.getAsJsonArray("products")) {
            JsonObject p = el.getAsJsonObject();
            products.add(p);
            bySku.put(p.get("sku").getAsString(), p);
            for (JsonElement s : p.getAsJsonArray("sizes")) {
                stock.put(simpleSku(p, s.getAsJsonObject().get("size").getAsString()), s.getAsJsonObject().get("stock").getAsInt());
            }
        }
        for (JsonElement el : data.getAsJsonArray("pincodes")) {
            pincodes.put(el.getAsJsonObject().get("pincode").getAsString(), el.getAsJsonObject());
        }
        for (JsonElement el : data.getAsJsonObject("futurePay").getAsJsonArray("wallets")) {
            Wallet w = new Wallet();
            w.mobile = el.getAsJsonObject().get("mobile").getAsString();
            w.balance = el.getAsJsonObject().get("balance").getAsDouble();
            wallets.put(w.mobile, w);
        }
        for (JsonElement el : data.getAsJsonArray("customers")) {
            JsonObject c = el.getAsJsonObject();
            Customer cu = newCustomer();
            cu.id = str(c, "id");
            nextCustomer = Integer.parseInt(cu.id) + 1;
            cu.prefix = str(c, "prefix");
            cu.firstName = str(c, "firstName");
            cu.lastName = str(c, "lastName");
            cu.email = str(c, "email");
            cu.mobile = str(c, "mobile");
            cu.password = str(c, "password");
            cu.gender = str(c, "gender");
            cu.dateOfBirth = str(c, "dateOfBirth");
            cu.anniversary = str(c, "anniversary");
            cu.notifyPreference = str(c, "notifyPreference");
            customers.put(cu.id, cu);
            for (JsonElement a : c.getAsJsonArray("addresses")) {
                JsonObject ao = a.getAsJsonObject();
                addAddress(cu, str(ao, "prefix"), str(ao, "firstName"), str(ao, "lastName"), str(ao, "address1"),
                        str(ao, "address2"), str(ao, "city"), str(ao, "postcode"), str(ao, "region"), str(ao, "regionCode"),
                        str(ao, "cityCode"), str(ao, "phone"), str(ao, "email"), ao.get("isDefault").getAsBoolean());
            }
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement el = o.get(key);
        return el == null || el.isJsonNull() ? "" : el.getAsString();
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    // ---- customers and OTPs ----

    Customer newCustomer() {
        Customer c = new Customer();
        c.id = String.valueOf(nextCustomer++);
        return c;
    }

    Customer customer(String id) {
        return id == null ? null : customers.get(id);
    }

    Customer byLogin(String emailOrMobile) {
        for (Customer c : customers.values()) {
            if (!emailOrMobile.isEmpty() && (emailOrMobile.equalsIgnoreCase(c.email) || emailOrMobile.equals(c.mobile))) {
                return c;
            }
        }
        return null;
    }

    Otp sendOtp(String key) {
        Otp otp = new Otp();
        otp.code = randomDigits(4);
        otp.requestId = "REQ" + randomDigits(8);
        otp.expires = System.currentTimeMillis() + 10 * 60 * 1000;
        otps.put(key, otp);
        ShopBackend.log("OTP for " + key + ": " + otp.code + " (requestId " + otp.requestId + ")");
        return otp;
    }

    String otpFor(String key) {
        Otp otp = otps.get(key);
        return otp == null ? null : otp.code;
    }

    /** Null when the OTP matches, else the reason; a used-up OTP is removed. */
    String checkOtp(String key, String code, String requestId, boolean useUp) {
        Otp otp = otps.get(key);
        if (otp == null) {
            return "Please request an OTP first";
        }
        if (otp.expires < System.currentTimeMillis()) {
            return "OTP has expired, please request a new one";
        }
        if (!otp.code.equals(code) || (!requestId.isEmpty() && !otp.requestId.equals(requestId))) {
            return "Invalid OTP";
        }
        if (useUp) {
            otps.remove(key);
        }
        return null;
    }

    Map<String, Object> addAddress(Customer c, String prefix, String first, String last, String line1, String line2,
                                   String city, String postcode, String region, String regionCode, String cityCode,
                                   String phone, String email, boolean isDefault) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", String.valueOf(nextAddress++));
        c.addresses.add(a);
        fillAddress(c, a, prefix, first, last, line1, line2, city, postcode, region, regionCode, cityCode, phone, email);
        if (isDefault || c.addresses.size() == 1) {
            makeDefault(c, a);
        } else {
            a.put("default", false);
            for (String flag : new String[]{"isDefaultShipping", "is_default_shipping", "isDefaultBilling", "is_default_billing"}) {
                a.put(flag, "0");
            }
        }
        return a;
    }

    /** Keeps the address both in the camel-case keys of the address screens and the snake-case keys of the older classes. */
    void fillAddress(Customer c, Map<String, Object> a, String prefix, String first, String last, String line1,
                     String line2, String city, String postcode, String region, String regionCode, String cityCode,
                     String phone, String email) {
        String id = (String) a.get("id");
        Object[] kv = {"prefix", prefix, "firstName", first, "first_name", first, "lastName", last, "last_name", last,
                "name", (first + " " + last).trim(), "address1", line1, "address2", line2, "city", city,
                "postcode", postcode, "region", region, "state", region, "region_code", regionCode, "regionCode", regionCode,
                "cityCode", cityCode, "city_code", cityCode, "country_id", "IN", "fkCountry", "IN", "fk_country", "IN",
                "fkCustomerAddressRegion", regionCode, "fk_customer_address_region", regionCode,
                "phone", phone, "email", email, "idCustomerAddress", id, "id_customer_address", id,
                "fkCustomer", c.id, "fk_customer", c.id};
        for (int i = 0; i < kv.length; i += 2) {
            a.put((String) kv[i], kv[i + 1]);
        }
    }

    void makeDefault(Customer c, Map<String, Object> def) {
        for (Map<String, Object> a : c.addresses) {
            String flag = a == def ? "1" : "0";
            a.put("default", a == def);
            a.put("isDefaultShipping", flag);
            a.put("is_default_shipping", flag);
            a.put("isDefaultBilling", flag);
            a.put("is_default_billing", flag);
        }
    }

    Map<String, Object> address(Customer c, String id) {
        for (Map<String, Object> a : c.addresses) {
            if (a.get("id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    // ---- catalogue ----

    static String simpleSku(JsonObject p, String size) {
        return p.get("sku").getAsString() + "-" + size;
    }

    /** The product of a config SKU ("MSH101"), a simple SKU ("MSH101-M") or its URL key ("MSH101.html"). */
    JsonObject product(String sku) {
        if (sku == null) {
            return null;
        }
        sku = sku.replaceAll("\\.html$", "");
        JsonObject p = bySku.get(sku);
        if (p == null && sku.contains("-")) {
            p = bySku.get(sku.substring(0, sku.indexOf('-')));
        }
        return p;
    }

    static String sizeOf(String simpleSku) {
        return simpleSku.contains("-") ? simpleSku.substring(simpleSku.indexOf('-') + 1) : "";
    }

    int stockOf(String simpleSku) {
        Integer s = stock.get(simpleSku);
        return s == null ? 0 : s;
    }

    boolean soldOut(JsonObject p) {
        for (JsonElement s : p.getAsJsonArray("sizes")) {
            if (stockOf(simpleSku(p, s.getAsJsonObject().get("size").getAsString())) > 0) {
                return false;
            }
        }
        return true;
    }

    static double mrp(JsonObject p) {
        return p.get("price").getAsDouble();
    }

    static double selling(JsonObject p) {
        return p.get("specialPrice").getAsDouble();
    }

    static int discountPercent(JsonObject p) {
        return (int) Math.round((mrp(p) - selling(p)) * 100 / mrp(p));
    }

    static boolean inCategory(JsonObject p, String catId) {
        for (JsonElement c : p.getAsJsonArray("categories")) {
            if (c.getAsString().equals(catId)) {
                return true;
            }
        }
        return false;
    }

    /** The category node with this id in the tree, or null. */
    JsonObject category(String id) {
        return findCategory(data.getAsJsonObject("categories"), id);
    }

    private static JsonObject findCategory(JsonObject node, String id) {
        if (str(node, "id").equals(id)) {
            return node;
        }
        for (JsonElement c : node.getAsJsonArray("children")) {
            JsonObject found = findCategory(c.getAsJsonObject(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    String wishlistItems(Customer c) {
        return c == null ? "" : String.join(",", c.wishlist);
    }

    /**
     * One product in every shape the app parses it (list tile, details page, saved item, home
     * carousel tile): the keys of those classes side by side.
     */
    Map<String, Object> productJson(JsonObject p, Customer c, Map<String, Integer> cart) {
        String sku = str(p, "sku");
        List<Object> images = new ArrayList<>();
        int i = 0;
        for (JsonElement img : p.getAsJsonArray("images")) {
            String path = img.getAsString();
            images.add(m("main", i++ == 0 ? "1" : "0", "img_url", path, "path", path,
                    "zoom_url", path.replaceFirst("/", "/zoom/").replace(".jpg", "-zoom.jpg")));
        }
        String mrp = money(mrp(p)), sell = money(selling(p));
        String offerTag = str(p, "offerTag");
        Map<String, Object> attrs = m("brand", str(p, "brand"), "color", str(p, "color"),
                "color_family", str(p, "colorFamily"), "color_code", str(p, "hex"), "fabric", str(p, "fabric"),
                "specific_fabric", str(p, "fabric"), "model_detail", str(p, "modelDetail"), "occasion", str(p, "occasion"),
                "pattern", str(p, "pattern"), "description", str(p, "description"), "short_description", str(p, "name"),
                "product_care", str(p, "washCare"), "size_chart", str(p, "sizeChart"),
                "return_days", str(p, "returnDays"), "price", sell, "special_price", sell, "original_price", mrp,
                "max_saving_percentage", String.valueOf(discountPercent(p)), "display_if_out_of_stock", "1",
                "product_content_offer_tag", offerTag.isEmpty() ? "" : "https://www.shop.example/" + offerTag,
                "offer_image_url", offerTag, "type", "config");
        List<Object> simples = new ArrayList<>();
        for (JsonElement s : p.getAsJsonArray("sizes")) {
            String size = s.getAsJsonObject().get("size").getAsString();
            String simple = simpleSku(p, size);
            int q = stockOf(simple);
            Integer inCart = cart == null ? null : cart.get(simple);
            simples.add(m("attributes", m("size", size, "standard_size", size, "price", sell, "special_price", sell,
                    "original_price", mrp),
                    "meta", m("sku", simple, "size", size, "quantity", String.valueOf(q), "price", sell,
                            "special_price", sell, "original_price", mrp, "maximum_discount", String.valueOf(discountPercent(p)),
                            "discount_percent", String.valueOf(discountPercent(p)), "saving", money(mrp(p) - selling(p)),
                            "soldout", q > 0 ? "0" : "1", "cartQuantity", inCart == null ? 0 : inCart,
                            "size_position", String.valueOf(simples.size() + 1), "tax_percent", "5")));
        }
        List<Object> colours = new ArrayList<>();
        for (JsonObject other : products) {
            if (str(other, "styleGroup").equals(str(p, "styleGroup"))) {
                String img = other.getAsJsonArray("images").get(0).getAsString();
                colours.add(m("sku", str(other, "sku"), "name", str(other, "name"), "color", str(other, "color"),
                        "colorFamily", str(other, "colorFamily"), "hexaColorFamily", str(other, "hex"),
                        "colorSwatch", str(other, "hex"), "image", img, "thumbImage", img,
                        "isSelect", other == p, "soldOut", soldOut(other),
                        "id_catalog_config", str(other, "sku").replaceAll("\\D", "")));
            }
        }
        List<Object> promotions = new ArrayList<>();
        for (JsonElement key : p.getAsJsonArray("promotions")) {
            promotions.add(m("cms_key", key.getAsString(), "name", "Festive sale: extra savings", "sticker", "sale",
                    "from_date", "2020-01-01 00:00:00", "to_date", "2099-12-31 23:59:59"));
        }
        Map<String, Object> features = m("fabric", str(p, "fabric"), "occasion", str(p, "occasion"),
                "pattern", str(p, "pattern"), "colour", str(p, "color"));
        List<String> cats = new ArrayList<>();
        for (JsonElement cat : p.getAsJsonArray("categories")) {
            cats.add(cat.getAsString());
        }
        Map<String, Object> wish = m("items", wishlistItems(c));
        return m("sku", sku, "name", str(p, "name"), "brand", str(p, "brand"), "url", sku + ".html",
                "share_url", "https://www.shop.example/" + sku + ".html", "price", sell, "special_price", sell,
                "max_price", mrp, "saving", money(mrp(p) - selling(p)), "soldout", soldOut(p),
                "id_catalog_config", sku.replaceAll("\\D", ""), "categories", String.join(",", cats),
                "attribute_set_id", "1", "activated_at", "2024-01-01 00:00:00", "addtional_images", "",
                "gst_message", str(p, "gstMessage"), "pick_from_store_enable", p.get("pickFromStore").getAsBoolean(),
                "image_list", images, "attributes", attrs, "simples", simples, "colorGroup", colours,
                "promotion_message", promotions,
                "product_description", java.util.Collections.singletonList(m("description", str(p, "description"),
                        "wash_care", str(p, "washCare"), "features", features)),
                "wishList", wish, "wishlist", wish, "setSelected", c != null && c.wishlist.contains(sku),
                "itemAvailable", !soldOut(p), "clickEnabled", true);
    }

    // ---- carts ----

    /** Returns the owner key of a cart: a customer's, a guest's, or null when neither is known. */
    String cartOwner(String customerId, String guestId) {
        if (!customerId.isEmpty() && customers.containsKey(customerId)) {
            return "c:" + customerId;
        }
        if (!guestId.isEmpty() && !customers.containsKey(guestId)) {
            return "g:" + guestId;
        }
        return null;
    }

    String newGuest() {
        String id = String.valueOf(nextGuest++);
        carts.put("g:" + id, new LinkedHashMap<>());
        return id;
    }

    LinkedHashMap<String, Integer> cart(String owner) {
        LinkedHashMap<String, Integer> cart = carts.get(owner);
        if (cart == null) {
            cart = new LinkedHashMap<>();
            carts.put(owner, cart);
        }
        return cart;
    }

    /** The coupon's discount on these lines, or a String with the reason it does not apply. */
    Object couponDiscount(String code, Map<String, Integer> cart) {
        JsonObject coupon = coupon(code);
        if (coupon == null) {
            return "Invalid Coupon";
        }
        if (str(coupon, "expiry").compareTo(date(System.currentTimeMillis(), "yyyy-MM-dd")) < 0) {
            return "Coupon " + code.toUpperCase() + " has expired";
        }
        double base = 0, total = 0;
        JsonArray cats = coupon.getAsJsonArray("categories");
        for (Map.Entry<String, Integer> line : cart.entrySet()) {
            JsonObject p = product(line.getKey());
            double amount = selling(p) * line.getValue();
            total += amount;
            boolean eligible = cats == null;
            for (int i = 0; cats != null && i < cats.size(); i++) {
                eligible |= inCategory(p, cats.get(i).getAsString());
            }
            if (eligible) {
                base += amount;
            }
        }
        if (total < coupon.get("minCart").getAsDouble()) {
            return "Coupon " + code.toUpperCase() + " needs a bag total of Rs. " + str(coupon, "minCart") + " or more";
        }
        if (base == 0) {
            return "Coupon " + code.toUpperCase() + " is not applicable on your cart";
        }
        double off = str(coupon, "type").equals("flat") ? coupon.get("value").getAsDouble()
                : base * coupon.get("value").getAsDouble() / 100;
        if (coupon.has("maxDiscount")) {
            off = Math.min(off, coupon.get("maxDiscount").getAsDouble());
        }
        return Math.min(off, base);
    }

    JsonObject coupon(String code) {
        for (JsonElement el : data.getAsJsonArray("coupons")) {
            if (str(el.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                return el.getAsJsonObject();
            }
        }
        return null;
    }

    /** Totals of a cart: subtotal, offer (MRP) discount, coupon discount, shipping, tax, total. */
    static class Totals {
        double mrp, subtotal, offer, coupon, shipping, tax, total;
        int quantity;
        String couponCode = "", couponError;
    }

    Totals totals(Map<String, Integer> cart, String couponCode) {
        Totals t = new Totals();
        JsonObject pay = data.getAsJsonObject("payment");
        for (Map.Entry<String, Integer> line : cart.entrySet()) {
            JsonObject p = product(line.getKey());
            t.mrp += mrp(p) * line.getValue();
            t.subtotal += selling(p) * line.getValue();
            t.quantity += line.getValue();
        }
        t.offer = t.mrp - t.subtotal;
        if (couponCode != null && !couponCode.isEmpty() && !cart.isEmpty()) {
            Object off = couponDiscount(couponCode, cart);
            if (off instanceof Double) {
                t.coupon = (Double) off;
                t.couponCode = couponCode.toUpperCase();
            } else {
                t.couponError = (String) off;
            }
        }
        double afterCoupon = t.subtotal - t.coupon;
        t.shipping = cart.isEmpty() || afterCoupon >= pay.get("freeShippingAbove").getAsDouble() ? 0 : pay.get("shippingCharge").getAsDouble();
        // prices include tax; the tax share is shown, not added
        t.tax = Math.round(afterCoupon * pay.get("taxPercent").getAsDouble() / (100 + pay.get("taxPercent").getAsDouble()) * 100) / 100.0;
        t.total = afterCoupon + t.shipping;
        return t;
    }

    // ---- orders ----

    Order newOrder() {
        Order o = new Order();
        o.id = String.valueOf(nextOrder);
        o.number = String.valueOf(300000000 + nextOrder++);
        o.date = now();
        orders.add(o);
        return o;
    }

    String newItemId() {
        return String.valueOf(nextItem++);
    }

    Order order(String idOrNumber) {
        for (Order o : orders) {
            if (o.id.equals(idOrNumber) || o.number.equals(idOrNumber)) {
                return o;
            }
        }
        return null;
    }

    static String statusName(String id) {
        switch (id) {
            case "33": return "order placed";
            case "3": return "confirmed";
            case "4": return "packed";
            case "5": return "shipped";
            case "25": return "out for delivery";
            case "8": return "delivered";
            case "36": return "cancellation requested";
            case "38": return "cancelled";
            case "41": return "return requested";
            case "12": return "returned";
            case "9": return "delivery failed";
            default: return "payment pending";
        }
    }

    static void setStatus(Line l, String id) {
        l.statusId = id;
        l.statusName = statusName(id);
        l.history.add(m("status_id", id, "status_name", l.statusName, "date", now()));
    }
}
