/*
 * Installs the customer routes on a ShopBackend when register is called, each as a handler that
 * reads request fields, often under several alternative key names, and answers with an ok or fail
 * map from ShopBackend, or with a hand-built map for notify-me and the saved-items list. All
 * handlers share one Store: they look customers up by id or by login (email or mobile), check
 * inputs against the EMAIL and MOBILE patterns and OTPs, and change that customer's fields,
 * addresses, saved items or notify-me list in place. The two sign-up routes and the OTP sign-up
 * also pass the request's cart or guest id to Checkout.merge for the new customer.
 */
package shopbackend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopBackend.fail;
import static shopbackend.ShopBackend.m;
import static shopbackend.ShopBackend.ok;

/** Customers: registration, sign-in, OTPs, passwords, profile, preferences, addresses, saved items, notify-me. */
class Accounts {

    private static final String EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
    private static final String MOBILE = "^[6-9]\\d{9}$";

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    void register(ShopBackend b) {
        b.route("POST", "/api/v1/customer/loginOtpInitiate", this::sendOtp);
        b.route("POST", "/api/v1/customer/loginByOtp", this::signInOtp);
        b.route("POST", "/api/v1/customer/registerByPhoneNumber", this::signUpByNumber);
        b.route("POST", "/api/v1/customer/register", this::signUp);
        b.route("POST", "/api/v1/customer/loginByEmail", this::signIn);
        b.route("POST", "/api/v1/customer/loginByPhone", this::signIn);
        b.route("POST", "/api/v1/customer/socialLogin", this::socialLogin);
        b.route("POST", "/api/v1/customer/sendPasswordResetLink", this::resetLink);
        b.route("POST", "/api/v1/customer/forgetPasswordMobile", this::resetByOtp);
        b.route("POST", "/api/v1/customer/changePassword", this::changePassword);
        // NetworkRequestManager's relative "api/" path, shared by four calls: told apart by the body
        b.route("POST", "/api/", r -> !r.s("password").isEmpty() ? signIn(r) : !r.s("email").isEmpty() ? resetLink(r)
                : !r.s("sku").isEmpty() ? fail("Use GET /api/v1/product/{sku}") : fail("Unknown request"));
        b.route("GET", "/api/v1/customer/{cid}/profile", r -> {
            Store.Customer c = store.customer(r.g(0));
            return c == null ? fail("Customer not found") : ok(m("details", details(c),
                    "notification_preference", c.notifyPreference, "email", c.email, "result", result(c)));
        });
        b.route("POST", "/api/v1/customer/updateprofile", this::updateProfile);
        b.route("POST", "/api/v1/customer/setNotificationPreference", r -> {
            Store.Customer c = store.customer(r.s("customerId", "cid"));
            if (c == null) {
                return fail("Customer not found");
            }
            if (r.s("preference").isEmpty()) {
                return fail("Please select a preference");
            }
            c.notifyPreference = r.s("preference");
            return ok(m("notification_preference", c.notifyPreference), "Notification preference updated");
        });
        b.route("POST", "/api/v1/customer/updateMobileNumber", r -> {
            Store.Customer c = store.customer(r.s("cid", "customerId"));
            String mobile = r.s("mobile", "mobileNo");
            if (c == null) {
                return fail("Customer not found");
            }
            if (!mobile.matches(MOBILE)) {
                return fail("Please enter a valid mobile number");
            }
            Store.Customer other = store.byLogin(mobile);
            if (other != null && other != c) {
                return fail("This mobile number is already registered with another account");
            }
            c.mobile = mobile;
            return ok(m("result", result(c)), "Mobile number updated");
        });
        b.route("GET", "/api/v1/customer/{cid}/addresses", r -> addresses(r.g(0), r.s("pincode")));
        b.route("POST", "/api/v1/customer/setAddress", r -> saveAddress(r, false));
        b.route("POST", "/api/v1/customer/updateAddress", r -> saveAddress(r, true));
        b.route("POST", "/api/v1/customer/deleteAddress", r -> {
            Store.Customer c = store.customer(r.s("id_customer", "customerId", "cid"));
            Map<String, Object> a = c == null ? null : store.address(c, r.s("id_customer_address", "addressID", "addressId"));
            if (a == null) {
                return fail("Address not found");
            }
            c.addresses.remove(a);
            if (Boolean.TRUE.equals(a.get("default")) && !c.addresses.isEmpty()) {
                store.makeDefault(c, c.addresses.get(0));
            }
            return ok(m("addresses", c.addresses), "Address deleted");
        });
        b.route("GET", "/api/v1/customer/{cid}/wishlist", r -> wishlist(store.customer(r.g(0))));
        b.route("POST", "/api/v1/customer/wishlist/add", r -> {
            Store.Customer c = store.customer(r.s("cid", "customerId"));
            JsonObject p = store.product(r.s("sku"));
            if (c == null) {
                return fail("Please sign in to save items");
            }
            if (p == null) {
                return fail("Product not found");
            }
            boolean added = c.wishlist.add(Store.str(p, "sku"));
            return ok(m("wishlist", m("items", store.wishlistItems(c))), added ? "Item saved successfully" : "Item is already saved");
        });
        b.route("POST", "/api/v1/customer/wishlist/remove", r -> {
            Store.Customer c = store.customer(r.s("cid", "customerId"));
            JsonObject p = store.product(r.s("sku"));
            if (c == null || p == null || !c.wishlist.remove(Store.str(p, "sku"))) {
                return fail("Item is not in your saved items");
            }
            return ok(m("wishlist", m("items", store.wishlistItems(c))), "Item removed from saved items");
        });
        b.route("POST", "/api/v1/customer/notifyMe", r -> {
            Store.Customer c = store.customer(r.s("customerId", "cid"));
            String sku = r.s("simpleSku", "sku");
            String error = c == null ? "Please sign in first" : store.product(sku) == null ? "Product not found"
                    : store.stockOf(sku) > 0 ? "This size is in stock, you can add it to your bag" : null;
            if (error == null) {
                c.notifyMe.add(sku);
            }
            String msg = error == null ? "We will notify you when this size is back in stock" : error;
            return m("status", error == null, "message", msg, "errorDescription", error == null ? "" : error,
                    "responseCode", error == null ? 200 : 400, "responseMessage", msg,
                    "responseData", m("status", error == null ? "success" : "failure", "message", msg));
        });
        b.route("POST", "/api/v1/device/savehistory", r -> {
            store.devices.add(r.body);
            return ok(null, "Device history saved");
        });
    }

    /** The customer as models.Result (and the sign-in user's keys). */
    static Map<String, Object> result(Store.Customer c) {
        return m("id_customer", c.id, "first_name", c.firstName, "last_name", c.lastName, "email", c.email,
                "contact_number", c.mobile, "gender", c.gender, "prefix", c.prefix);
    }

    private static Map<String, Object> details(Store.Customer c) {
        return m("prefix", c.prefix, "firstName", c.firstName, "lastName", c.lastName, "contactNumber", c.mobile,
                "email", c.email, "gender", c.gender, "dateOfBirth", c.dateOfBirth, "anniversary", c.anniversary,
                "notifyPreference", c.notifyPreference);
    }

    private Map<String, Object> signedIn(Store.Customer c, String message) {
        ShopBackend.log("signed in customer " + c.id);
        return ok(m("result", result(c), "user", result(c), "email", c.email), message);
    }

    private Object sendOtp(ShopBackend.Req r) {
        String mobile = r.s("mobileNo", "mobileNumber", "mobile", "phone_no");
        if (!mobile.matches(MOBILE)) {
            return fail("Please enter a valid mobile number");
        }
        Store.Customer c = store.byLogin(mobile);
        String check = r.s("sendOtpPreCheck");
        if ("1".equals(check) && c != null) {
            return fail("This mobile number is already registered. Please sign in.");
        }
        if (!"1".equals(check) && c == null) {
            return fail("No account found for this mobile number");
        }
        Store.Otp otp = store.sendOtp(mobile);
        return ok(m("requestId", otp.requestId), "OTP sent to " + mobile);
    }

    private Object signInOtp(ShopBackend.Req r) {
        String mobile = r.s("phone_no", "mobileNo", "mobile");
        Store.Customer c = store.byLogin(mobile);
        if (c == null) {
            return fail("No account found for this mobile number");
        }
        String error = store.checkOtp(mobile, r.s("otp"), r.s("requestId", "request_id"), true);
        if (error != null) {
            return fail(error);
        }
        store.verifiedMobiles.add(mobile);
        return signedIn(c, "Signed in successfully");
    }

    private Object signUpByNumber(ShopBackend.Req r) {
        String mobile = r.s("mobile_number", "mobileNumber", "mobile");
        if (!mobile.matches(MOBILE)) {
            return fail("Please enter a valid mobile number");
        }
        if (store.byLogin(mobile) != null) {
            return fail("This mobile number is already registered. Please sign in.");
        }
        String error = store.checkOtp(mobile, r.s("otp"), r.s("request_id", "requestId"), true);
        if (error != null) {
            return fail(error);
        }
        Store.Customer c = store.newCustomer();
        c.mobile = mobile;
        store.customers.put(c.id, c);
        Checkout.merge(store, r.s("cartId", "guestId"), c.id);
        return signedIn(c, "Registered successfully");
    }

    private Object signUp(ShopBackend.Req r) {
        String email = r.s("email"), mobile = r.s("mobile_number", "mobile", "mobileNo"), password = r.s("password");
        if (!email.matches(EMAIL) && !mobile.matches(MOBILE)) {
            return fail("Please enter a valid email id or mobile number");
        }
        if (password.length() < 6) {
            return fail("Password must be at least 6 characters");
        }
        if ((!email.isEmpty() && store.byLogin(email) != null) || (!mobile.isEmpty() && store.byLogin(mobile) != null)) {
            return fail("An account already exists with these details. Please sign in.");
        }
        Store.Customer c = store.newCustomer();
        c.email = email;
        c.mobile = mobile;
        c.password = password;
        c.firstName = r.s("firstName", "first_name");
        c.lastName = r.s("lastName", "last_name");
        c.gender = r.s("gender");
        store.customers.put(c.id, c);
        Checkout.merge(store, r.s("cartId", "guestId"), c.id);
        return signedIn(c, "Registered successfully");
    }

    private Object signIn(ShopBackend.Req r) {
        String login = r.s("email", "username", "mobile", "mobileNo", "mobileNumber", "phone", "phone_no");
        if (login.isEmpty()) {
            return fail("Please enter your email id or mobile number");
        }
        Store.Customer c = store.byLogin(login);
        if (c == null) {
            return fail("No account found for " + login);
        }
        if (c.password.isEmpty() || !c.password.equals(r.s("password"))) {
            return fail("Invalid password");
        }
        return signedIn(c, "Signed in successfully");
    }

    private Object socialLogin(ShopBackend.Req r) {
        String email = r.s("email");
        if (!email.matches(EMAIL)) {
            return fail("An email id is needed to sign in");
        }
        Store.Customer c = store.byLogin(email);
        if (c == null) {
            c = store.newCustomer();
            c.email = email;
            c.firstName = r.s("firstName", "first_name");
            c.lastName = r.s("lastName", "last_name");
            store.customers.put(c.id, c);
        }
        return signedIn(c, "Signed in successfully");
    }

    private Object resetLink(ShopBackend.Req r) {
        String email = r.s("email");
        if (!email.matches(EMAIL)) {
            return fail("Please enter a valid email id");
        }
        if (store.byLogin(email) == null) {
            return fail("No account found for " + email);
        }
        ShopBackend.log("password reset link for " + email + ": https://www.shop.example/restorepass/" + store.randomDigits(12));
        return ok(null, "A link to reset your password has been sent to " + email);
    }

    private Object resetByOtp(ShopBackend.Req r) {
        String mobile = r.s("mobileNo", "mobile", "phone_no");
        Store.Customer c = store.byLogin(mobile);
        String password = r.s("password", "new_password");
        if (c == null) {
            return fail("No account found for this mobile number");
        }
        if (password.length() < 6) {
            return fail("Password must be at least 6 characters");
        }
        if (!password.equals(r.s("password2"))) {
            return fail("Passwords do not match");
        }
        // the screen signs in with the same OTP right after, so it is not used up here
        String error = store.checkOtp(mobile, r.s("otp"), r.s("requestId", "request_id"), false);
        if (error != null) {
            return fail(error);
        }
        c.password = password;
        return ok(m("result", result(c)), "Password changed successfully");
    }

    private Object changePassword(ShopBackend.Req r) {
        Store.Customer c = store.customer(r.s("customer", "customerId", "cid"));
        String password = r.s("new_password", "password");
        if (c == null) {
            return fail("Customer not found");
        }
        if (!c.password.isEmpty() && !c.password.equals(r.s("current_password"))) {
            return fail("Current password is incorrect");
        }
        if (password.length() < 6) {
            return fail("Password must be at least 6 characters");
        }
        if (!password.equals(r.s("password2"))) {
            return fail("Passwords do not match");
        }
        c.password = password;
        return ok(null, "Password changed successfully");
    }

    private Object updateProfile(ShopBackend.Req r) {
        Store.Customer c = store.customer(r.s("cid", "customerId"));
        if (c == null) {
            return fail("Customer not found");
        }
        String first = r.s("firstName"), last = r.s("lastName"), email = r.s("email");
        if (first.isEmpty() || last.isEmpty()) {
            return fail("Please enter your first and last name");
        }
        if (!email.isEmpty()) {
            if (!email.matches(EMAIL)) {
                return fail("Please enter a valid email id");
            }
            Store.Customer other = store.byLogin(email);
            if (other != null && other != c) {
                return fail("This email id is already registered with another account");
            }
            c.email = email;
        }
        c.firstName = first;
        c.lastName = last;
        c.prefix = r.s("prefix");
        c.gender = r.s("gender");
        c.dateOfBirth = r.s("birthday", "dateOfBirth");
        c.anniversary = r.s("anniversary");
        return ok(m("details", details(c), "result", result(c)), "Profile updated successfully");
    }

    private Object addresses(String cid, String pincode) {
        Store.Customer c = store.customer(cid);
        if (c == null) {
            return fail("Customer not found");
        }
        List<Map<String, Object>> list = new ArrayList<>(c.addresses);
        // addresses at the delivery pincode first
        list.sort((a, b) -> Boolean.compare(!pincode.equals(b.get("postcode")), !pincode.equals(a.get("postcode"))));
        List<Object> stores = new ArrayList<>();
        JsonObject pc = store.pincodes.get(pincode);
        for (com.google.gson.JsonElement el : store.data.getAsJsonArray("stores")) {
            JsonObject s = el.getAsJsonObject().deepCopy();
            if (pc != null && Store.str(s, "store_city_name").equals(Store.str(pc, "city"))) {
                s.remove("skus");
                stores.add(s);
            }
        }
        return ok(m("addresses", list, "storeDetails", stores), list.isEmpty() ? "No saved addresses" : "success");
    }

    private Object saveAddress(ShopBackend.Req r, boolean update) {
        Store.Customer c = store.customer(r.s("customerId", "cid", "id_customer"));
        if (c == null) {
            return fail("Customer not found");
        }
        Map<String, Object> a = null;
        if (update) {
            a = store.address(c, r.s("addressID", "addressId", "id_customer_address"));
            if (a == null) {
                return fail("Address not found");
            }
        }
        String first = pick(r, a, "firstName"), last = pick(r, a, "lastName"), line1 = pick(r, a, "address1"),
                city = pick(r, a, "city"), postcode = pick(r, a, "postcode"), phone = pick(r, a, "phone"),
                email = pick(r, a, "email");
        if (first.isEmpty() || last.isEmpty()) {
            return fail("Please enter first and last name");
        }
        if (line1.isEmpty() || city.isEmpty()) {
            return fail("Please enter the address");
        }
        if (!phone.matches(MOBILE)) {
            return fail("Please enter a valid 10 digit mobile number");
        }
        if (!email.isEmpty() && !email.matches(EMAIL)) {
            return fail("Please enter a valid email id");
        }
        JsonObject pc = store.pincodes.get(postcode);
        if (pc == null || !pc.get("deliverable").getAsBoolean()) {
            return fail("Pincode " + postcode + " is not serviceable");
        }
        boolean makeDefault = "1".equals(r.s("isDefaultShipping")) || "1".equals(r.s("isDefaultBilling"));
        String region = Store.str(pc, "state");
        if (a == null) {
            a = store.addAddress(c, pick(r, null, "prefix"), first, last, line1, pick(r, null, "address2"), city,
                    postcode, region, Store.str(pc, "regionCode"), Store.str(pc, "cityCode"), phone, email, makeDefault);
        } else {
            store.fillAddress(c, a, pick(r, a, "prefix"), first, last, line1, pick(r, a, "address2"), city, postcode,
                    region, Store.str(pc, "regionCode"), Store.str(pc, "cityCode"), phone, email);
            if (makeDefault) {
                store.makeDefault(c, a);
            }
        }
        return ok(m("addresses", c.addresses, "address", a), update ? "Address updated successfully" : "Address added successfully");
    }

    /** The request's value, or the stored address's when the request leaves it out. */
    private static String pick(ShopBackend.Req r, Map<String, Object> a, String key) {
        String v = r.s(key);
        return !v.isEmpty() || a == null || a.get(key) == null ? v : a.get(key).toString();
    }

    private Object wishlist(Store.Customer c) {
        if (c == null) {
            return m("responseCode", 400, "responseMessage", "Please sign in to see saved items",
                    "responseData", m("status", "failure", "message", "Please sign in to see saved items",
                            "messages", "Please sign in to see saved items"));
        }
        List<Object> items = new ArrayList<>();
        for (String sku : c.wishlist) {
            items.add(store.productJson(store.product(sku), c, null));
        }
        String msg = items.isEmpty() ? "You have no saved items" : "success";
        return m("responseCode", 200, "responseMessage", msg, "responseData", m("status", "success", "message", msg,
                "messages", msg, "data", m("items", items, "count", items.size(),
                        "wishlist", m("items", store.wishlistItems(c)))));
    }
}
