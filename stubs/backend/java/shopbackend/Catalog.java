package shopbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static shopbackend.ShopBackend.fail;
import static shopbackend.ShopBackend.m;
import static shopbackend.ShopBackend.meta;
import static shopbackend.ShopBackend.ok;
import static shopbackend.Store.str;

/** Categories, CMS pages, content, product lists, search, product details, pincodes, stores, settings. */
class Catalog {

    private final Store store;

    Catalog(Store store) {
        this.store = store;
    }

    void register(ShopBackend b) {
        b.route("GET", "/api/v1/category/tree/{root}", r -> {
            JsonObject root = store.category(r.g(0));
            return root == null ? fail("category not found") : ok(categoryJson(root, 0));
        });
        b.route("GET", "/api/v1/content/homepage/{page}", r -> cmsPage(r.g(0)));
        b.route("GET", "/api/v1/content/homepage/{page}/{cid}", r -> cmsPage(r.g(0)));
        b.route("POST", "/api/v1/content/mcms", this::mcms);
        b.route("GET", "/api/v1/content/page/{key}", r -> content(r.g(0)));
        b.route("POST", "/api/v1/product/list", r -> list(r, false));
        b.route("POST", "/api/v1/product/bysku", r -> list(r, true));
        b.route("POST", "/api/v1/product/search", r -> list(r, false));
        b.route("GET", "/api/v1/product/search/autosuggest/{term}", r -> {
            List<JsonObject> hits = new ArrayList<>();
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject p : store.products) {
                // suggestions are names, so one product per name
                if (matches(p, r.g(0)) && names.add(str(p, "name"))) {
                    hits.add(p);
                }
            }
            if (hits.isEmpty()) {
                return meta(false, "No suggestions for '" + r.g(0) + "'", null);
            }
            return meta(true, "success", results(hits.subList(0, Math.min(8, hits.size())), hits.size(), null, null, null));
        });
        b.route("GET", "/api/v1/product/{sku}", r -> details(r.g(0), null));
        b.route("GET", "/api/v1/product/{sku}/{userType}/{userId}", r -> details(r.g(0), r.g(2)));
        b.route("POST", "/api/v1/pincode/delivery", r -> pincode(r.s("pincode"), null));
        b.route("POST", "/api/v1/pincode/deliverybysku", r -> pincode(r.s("pincode"), r.s("sku")));
        // starts or stops delivery to a known pincode (e.g. 600001/false), as the courier would
        b.route("POST", "/stub/pincode/{pincode}/{deliverable}", r -> {
            if (!store.pincodes.containsKey(r.g(0))) {
                return new ShopBackend.Reply(404, fail("Unknown pincode " + r.g(0)));
            }
            store.pincodes.get(r.g(0)).addProperty("deliverable", Boolean.parseBoolean(r.g(1)));
            return pincode(r.g(0), null);
        });
        b.route("POST", "/api/v1/store/list", this::stores);
        b.route("GET", "/api/v1/app/version", r -> {
            List<Object> versions = new ArrayList<>();
            for (JsonElement v : store.data.getAsJsonArray("versions")) {
                versions.add(v);
            }
            return m("responseCode", 200, "responseMessage", "success",
                    "responseData", m("status", "success", "message", "success", "data", versions));
        });
        b.route("GET", "/api/v1/order/payment/methods", r -> ok(m("payment_config", paymentConfig())));
        b.route("GET", "/api/v1/order/cancelreasons", r -> reasons("cancelReasons", true));
        b.route("GET", "/api/v1/order/returnreasons", r -> reasons("returnReasons", false));
        b.route("GET", "/api/v1/payment/validatevpa/{vpa}", r -> {
            String vpa = r.g(0).trim().toLowerCase(Locale.US);
            boolean valid = vpa.matches(str(store.data.getAsJsonObject("payment"), "vpaRule"));
            if (!valid) {
                return fail("The VPA " + r.g(0) + " is not valid", m("isValidVpa", 0, "payerAccountName", ""));
            }
            String name = vpa.substring(0, vpa.indexOf('@')).replaceAll("[^a-z]", " ").trim();
            return ok(m("isValidVpa", 1, "payerAccountName", name.isEmpty() ? "UPI user" : name.toUpperCase(Locale.US)),
                    "VPA is valid");
        });
    }

    private Map<String, Object> categoryJson(JsonObject node, int depth) {
        List<Object> children = new ArrayList<>();
        for (JsonElement c : node.getAsJsonArray("children")) {
            children.add(categoryJson(c.getAsJsonObject(), depth + 1));
        }
        int count = 0;
        for (JsonObject p : store.products) {
            if (node == store.data.getAsJsonObject("categories") || Store.inCategory(p, str(node, "id"))) {
                count++;
            }
        }
        return m("id_catalog_category", str(node, "id"), "name", str(node, "name"), "url_key", str(node, "url_key"),
                "cat_home", "1", "menu_show", "on", "status", "active", "category_type", depth <= 1 ? "parent" : "leaf",
                "active_count", String.valueOf(count), "root", depth == 0, "parent", depth == 0 ? "" : "0",
                "lft", String.valueOf(depth), "rgt", String.valueOf(depth + 1), "l2l3_microsite", node.has("microsite") ? str(node, "microsite") : "0", "children", children);
    }

    private Object cmsPage(String page) {
        JsonElement results = store.data.getAsJsonObject("cmsPages").get(page);
        if (results == null) {
            return fail("No content found for page " + page);
        }
        return ok(m("results", results));
    }

    private Object mcms(ShopBackend.Req r) {
        String key = r.s("pageKey", "page_key");
        if (key.isEmpty()) {
            key = "homepage";
        }
        JsonElement layouts = store.data.getAsJsonObject("mcms").get(key);
        if (layouts == null) {
            return fail("No page found for " + key);
        }
        Store.Customer c = store.customer(r.s("customerId"));
        JsonArray out = layouts.deepCopy().getAsJsonArray();
        for (JsonElement l : out) {
            for (JsonElement ce : l.getAsJsonObject().getAsJsonArray("components")) {
                JsonObject comp = ce.getAsJsonObject();
                JsonElement skus = comp.get("product_carousel_skus");
                if (skus != null && skus.isJsonPrimitive()) {
                    JsonArray tiles = new JsonArray();
                    for (String sku : skus.getAsString().split(",")) {
                        JsonObject p = store.product(sku);
                        if (p != null) {
                            tiles.add(ShopBackend.GSON.toJsonTree(store.productJson(p, c, null)));
                        }
                    }
                    comp.add("product_carousel_skus", tiles);
                }
                if ("my_orders".equals(str(comp, "custom_api_name"))) {
                    comp.add("api_data", ShopBackend.GSON.toJsonTree(recentOrders(c)));
                }
            }
        }
        String message = out.size() == 0 ? "Nothing on this page yet, please check back soon" : "success";
        return m("responseCode", 200, "responseMessage", message,
                "responseData", m("status", "success", "message", message, "data", m("layouts", out)));
    }

    /** The signed-in customer's open orders for the home page's "my orders" strip. */
    private List<Object> recentOrders(Store.Customer c) {
        List<Object> list = new ArrayList<>();
        for (int i = store.orders.size() - 1; c != null && i >= 0 && list.size() < 3; i--) {
            Store.Order o = store.orders.get(i);
            if (!o.cid.equals(c.id) || o.status.equals("pending") || o.status.equals("invalid")) {
                continue;
            }
            List<Object> items = new ArrayList<>();
            for (Store.Line l : o.lines) {
                Map<String, Object> window = m("min", Store.date(o.expectedMin, "yyyy-MM-dd"), "max", Store.date(o.expectedMax, "yyyy-MM-dd"));
                items.add(m("image", l.image, "name", l.name, "status_name", l.statusName, "status_id", l.statusId,
                        "expected_deliveryDate", window, "expected_delivery_date", window));
            }
            list.add(m("orderNumber", o.number, "order_number", o.number, "items", items));
        }
        return list;
    }

    private Object content(String key) {
        JsonElement page = store.data.getAsJsonObject("content").get(key);
        if (page == null) {
            return fail("No content found for " + key);
        }
        JsonObject c = page.getAsJsonObject();
        JsonElement api = c.has("api_text") ? c.get("api_text") : new JsonObject();
        return ok(m("content", m("text", str(c, "text"), "api_text", api, "apiText", api), "items",
                m("text", str(c, "text"), "api_text", api)));
    }

    private static boolean matches(JsonObject p, String term) {
        String hay = (str(p, "name") + " " + str(p, "brand") + " " + str(p, "color") + " " + str(p, "fabric") + " "
                + str(p, "pattern") + " " + str(p, "sku")).toLowerCase(Locale.US);
        for (String word : term.toLowerCase(Locale.US).trim().split("\\s+")) {
            if (!hay.contains(word.replaceAll("s$", ""))) {
                return false;
            }
        }
        return true;
    }

    /** Product lists: by category, by SKUs or by a search query, then filters, sort and paging. */
    private Object list(ShopBackend.Req r, boolean bySku) {
        String catId = r.s("categoryId", "category_id", "cat_id");
        String query = r.s("query", "q", "searchTerm", "search");
        Store.Customer c = store.customer(r.s("customerId"));
        List<JsonObject> base = new ArrayList<>();
        JsonObject cat = null;
        if (bySku) {
            for (String sku : r.s("skus", "sku").split(",")) {
                JsonObject p = store.product(sku.trim());
                if (p != null && !base.contains(p)) {
                    base.add(p);
                }
            }
        } else if (!query.isEmpty()) {
            for (JsonObject p : store.products) {
                if (matches(p, query)) {
                    base.add(p);
                }
            }
        } else {
            cat = store.category(catId);
            if (cat == null) {
                return meta(false, "Category " + catId + " not found", null);
            }
            for (JsonObject p : store.products) {
                if (catId.equals("0") || Store.inCategory(p, catId)) {
                    base.add(p);
                }
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        Map<String, List<String>> filters = filters(r.el("filters"));
        for (JsonObject p : base) {
            if (keep(p, filters) && !("1".equals(r.s("excludeOutOfStock")) && store.soldOut(p))) {
                hits.add(p);
            }
        }
        sort(hits, r.s("sort", "sortBy").toLowerCase(Locale.US), r.s("dir", "sortDir").toLowerCase(Locale.US));
        if (hits.isEmpty()) {
            return meta(false, query.isEmpty() ? "No products found" : "We couldn't find any matches for '" + query + "'", null);
        }
        int perPage = parse(r.s("perPage"), 20), page = parse(r.s("pageNo", "page"), 1);
        int from = Math.min((page - 1) * perPage, hits.size());
        List<JsonObject> pageItems = hits.subList(from, Math.min(from + perPage, hits.size()));
        return meta(true, "success", results(pageItems, hits.size(), base, cat, c));
    }

    private Map<String, Object> results(List<JsonObject> items, int count, List<JsonObject> facetBase,
                                        JsonObject cat, Store.Customer c) {
        List<Object> data = new ArrayList<>();
        for (JsonObject p : items) {
            data.add(store.productJson(p, c, null));
        }
        return m("productCount", String.valueOf(count), "categoryId", cat == null ? "" : str(cat, "id"),
                "categoryName", cat == null ? "" : str(cat, "name"), "data", data,
                "filters", facetBase == null ? null : Arrays.asList(facets(facetBase)),
                "wishlist", m("items", store.wishlistItems(c)));
    }

    private static int parse(String s, int dflt) {
        try {
            return Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static Map<String, List<String>> filters(JsonElement el) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (el == null || !el.isJsonArray()) {
            return map;
        }
        for (JsonElement f : el.getAsJsonArray()) {
            List<String> values = new ArrayList<>();
            JsonElement vs = f.getAsJsonObject().get("values");
            if (vs != null && vs.isJsonArray()) {
                for (JsonElement v : vs.getAsJsonArray()) {
                    values.add(v.getAsString());
                }
            } else if (vs != null) {
                values.addAll(Arrays.asList(vs.getAsString().split(",")));
            }
            map.put(str(f.getAsJsonObject(), "name").toLowerCase(Locale.US), values);
        }
        return map;
    }

    private boolean keep(JsonObject p, Map<String, List<String>> filters) {
        for (Map.Entry<String, List<String>> f : filters.entrySet()) {
            List<String> v = f.getValue();
            if (v.isEmpty()) {
                continue;
            }
            switch (f.getKey()) {
                case "price":
                    double min = Double.parseDouble(v.get(0)), max = v.size() > 1 ? Double.parseDouble(v.get(1)) : Double.MAX_VALUE;
                    if (Store.selling(p) < min || Store.selling(p) > max) {
                        return false;
                    }
                    break;
                case "discount_percent":
                    int least = Integer.MAX_VALUE;
                    for (String d : v) {
                        least = Math.min(least, Integer.parseInt(d.trim()));
                    }
                    if (Store.discountPercent(p) < least) {
                        return false;
                    }
                    break;
                case "size":
                    boolean any = false;
                    for (JsonElement s : p.getAsJsonArray("sizes")) {
                        any |= containsIgnoreCase(v, s.getAsJsonObject().get("size").getAsString());
                    }
                    if (!any) {
                        return false;
                    }
                    break;
                case "color":
                case "colour":
                    if (!containsIgnoreCase(v, str(p, "colorFamily")) && !containsIgnoreCase(v, str(p, "color"))) {
                        return false;
                    }
                    break;
                default:
                    if (p.has(f.getKey()) && !containsIgnoreCase(v, str(p, f.getKey()))) {
                        return false;
                    }
            }
        }
        return true;
    }

    private static boolean containsIgnoreCase(List<String> values, String s) {
        for (String v : values) {
            if (v.trim().equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    private static void sort(List<JsonObject> list, String by, String dir) {
        Comparator<JsonObject> cmp;
        if (by.contains("price")) {
            cmp = Comparator.comparingDouble(Store::selling);
            if (dir.equals("desc")) {
                cmp = cmp.reversed();
            }
        } else if (by.contains("discount")) {
            cmp = Comparator.comparingInt(Store::discountPercent).reversed();
        } else if (by.contains("new")) {
            cmp = Comparator.comparingInt((JsonObject p) -> p.get("newness").getAsInt()).reversed();
        } else if (by.contains("popular")) {
            cmp = Comparator.comparingInt((JsonObject p) -> p.get("popularity").getAsInt()).reversed();
        } else {
            return;
        }
        list.sort(cmp);
    }

    /** The filter groups of a list (models.Filter): brand, colour, size, discount as lists, price as a range. */
    private Map<String, Object> facets(List<JsonObject> items) {
        Set<String> brands = new TreeSet<>(), colours = new TreeSet<>(), sizes = new LinkedHashSet<>(),
                fabrics = new TreeSet<>();
        double min = Double.MAX_VALUE, max = 0;
        for (JsonObject p : items) {
            brands.add(str(p, "brand"));
            colours.add(str(p, "colorFamily"));
            fabrics.add(str(p, "fabric"));
            for (JsonElement s : p.getAsJsonArray("sizes")) {
                sizes.add(s.getAsJsonObject().get("size").getAsString());
            }
            min = Math.min(min, Store.selling(p));
            max = Math.max(max, Store.selling(p));
        }
        List<Object> list = new ArrayList<>();
        list.add(group("brand", "brand", "checkbox", brands));
        list.add(group("colour", "color", "checkbox", colours));
        list.add(group("size", "size", "checkbox", sizes));
        list.add(group("fabric", "fabric", "checkbox", fabrics));
        list.add(group("discount", "discount_percent", "radio", new LinkedHashSet<>(Arrays.asList("10", "20", "30", "40"))));
        Map<String, Object> range = m("filterName", "price", "param", "price", "facet_type", "range", "display", 1,
                "children", Arrays.asList(rangeChild(Math.floor(min)), rangeChild(Math.ceil(max))));
        return m("list", list, "range", Arrays.asList(range));
    }

    private static Map<String, Object> group(String name, String param, String type, Set<String> values) {
        List<Object> children = new ArrayList<>();
        for (String v : values) {
            String label = param.equals("discount_percent") ? v + "% and above" : v;
            children.add(m("id", v, "name", label, "value", v, "urlKey", v.toLowerCase(Locale.US), "url_key", v.toLowerCase(Locale.US)));
        }
        return m("filterName", name, "param", param, "facet_type", type, "display", 1, "children", children);
    }

    private static Map<String, Object> rangeChild(double v) {
        String s = Store.money(v);
        return m("id", s, "name", s, "value", s);
    }

    private Object details(String sku, String userId) {
        JsonObject p = store.product(sku);
        if (p == null) {
            return m("responseCode", 404, "responseMessage", "Product not found",
                    "responseData", m("status", "failure", "message", "Product not found", "messages", "Product not found"));
        }
        Store.Customer c = store.customer(userId);
        Map<String, Integer> cart = null;
        if (userId != null) {
            String owner = store.cartOwner(c == null ? "" : c.id, userId);
            cart = owner == null ? null : store.cart(owner);
        }
        Map<String, Object> data = store.productJson(p, c, cart);
        int inCart = 0;
        for (Integer q : cart == null ? new ArrayList<Integer>() : cart.values()) {
            inCart += q;
        }
        data.put("cartQuantityCount", inCart);
        data.put("count", 1);
        return m("responseCode", 200, "responseMessage", "success",
                "responseData", m("status", "success", "message", "success", "messages", "success", "data", data));
    }

    /** Delivery to a pincode; with SKUs, a refusal when it is not served or a SKU is unknown. */
    private Object pincode(String pin, String skus) {
        if (!pin.matches("\\d{6}")) {
            return fail("Please enter a valid 6 digit pincode");
        }
        JsonObject pc = store.pincodes.get(pin);
        boolean served = pc != null && pc.get("deliverable").getAsBoolean();
        String when = "";
        if (served) {
            JsonArray days = pc.getAsJsonArray("days");
            long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
            when = "Delivery by " + Store.date(now + days.get(0).getAsInt() * day, "dd MMM") + " - "
                    + Store.date(now + days.get(1).getAsInt() * day, "dd MMM");
        }
        Map<String, Object> data = m("is_deliverable", served ? "Y" : "N", "city", pc == null ? "" : str(pc, "city"),
                "state", pc == null ? "" : str(pc, "state"), "region_code", pc == null ? "" : str(pc, "regionCode"),
                "city_code", pc == null ? "" : str(pc, "cityCode"), "country_id", "IN", "delivery_date", when,
                "checkDeliveryResponse", m("serviceable", served, "isServiceable", served, "deliveryTime", when, "pincode", pin));
        if (skus == null) {
            return ok(data, served ? "We deliver to this pincode" : "Pincode not serviceable");
        }
        for (String sku : skus.split(",")) {
            if (!sku.trim().isEmpty() && store.product(sku.trim()) == null) {
                return fail("Unknown product " + sku.trim(), data);
            }
        }
        return served ? ok(data, when) : fail("Sorry, we are unable to deliver to pincode " + pin, data);
    }

    private Object stores(ShopBackend.Req r) {
        String pin = r.s("pincode");
        JsonObject p = store.product(r.s("sku"));
        if (!pin.matches("\\d{6}")) {
            return fail("Please enter a valid 6 digit pincode");
        }
        if (p == null) {
            return fail("Unknown product");
        }
        JsonObject pc = store.pincodes.get(pin);
        List<Object> list = new ArrayList<>();
        for (JsonElement el : store.data.getAsJsonArray("stores")) {
            JsonObject s = el.getAsJsonObject();
            boolean stocked = false;
            for (JsonElement sku : s.getAsJsonArray("skus")) {
                stocked |= sku.getAsString().equals(str(p, "sku"));
            }
            if (stocked && pc != null && str(s, "store_city_name").equals(str(pc, "city"))) {
                JsonObject copy = s.deepCopy();
                copy.remove("skus");
                copy.addProperty("distance", str(s, "store_postalcode").equals(pin) ? "0.5 km" : "4 km");
                list.add(copy);
            }
        }
        if (list.isEmpty()) {
            return fail("No store near " + pin + " has this product", m("storeDetails", list));
        }
        return ok(m("storeDetails", list));
    }

    Map<String, Object> paymentConfig() {
        JsonObject pay = store.data.getAsJsonObject("payment");
        return m("Payu_NETBANKING_BANK", joined(pay.getAsJsonArray("banks")),
                "Payu_eWalletGW", joined(pay.getAsJsonArray("wallets")), "Payu_UPI", joined(pay.getAsJsonArray("upi")),
                "Wallet", pay.toString().contains("FuturePay") ? "FuturePay|FuturePay" : "");
    }

    private static String joined(JsonArray pairs) {
        List<String> out = new ArrayList<>();
        for (JsonElement p : pairs) {
            out.add(p.getAsJsonArray().get(0).getAsString() + "|" + p.getAsJsonArray().get(1).getAsString());
        }
        return String.join(",", out);
    }

    private Object reasons(String key, boolean booleanStatus) {
        List<Object> list = new ArrayList<>();
        for (JsonElement el : store.data.getAsJsonArray(key)) {
            String id = String.valueOf(list.size() + 1);
            list.add(m("id", id, booleanStatus ? "sap_cancel_id" : "sap_return_id", id, "description", el.getAsString()));
        }
        return m("responseCode", 200, "responseMessage", "success", "responseData",
                m("status", booleanStatus ? (Object) true : "success", "message", "success", "data", list));
    }
}
