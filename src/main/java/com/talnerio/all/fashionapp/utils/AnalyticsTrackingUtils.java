/*
 * Sends shopping and account events to the MoEngage and Facebook App Events analytics SDKs. Most
 * tracking methods fill a MoEngage PayloadBuilder and an Android Bundle, write the payload to
 * logcat, then hand each to its SDK, reaching both through FacebookSdk.getApplicationContext().
 * Single-product methods send one value per attribute, while the cart and order methods log one
 * Facebook event per item and one MoEngage event whose attributes join the items' values with
 * commas. Blank strings are mostly dropped, a paid price of 0.0 falls back to the retail price,
 * and any currency sent is INR.
 */
package com.talnerio.all.fashionapp.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartItem;
import com.talnerio.all.fashionapp.rest.response.orders.Items;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.PayloadBuilder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class AnalyticsTrackingUtils {

  /**
   * Reports one product added to the cart. MoEngage gets every non-blank field, but the Facebook
   * bundle carries only content type, id, name and currency, with the price going as the value of
   * the predefined added-to-cart event. Example: price 0.0 with retail_price 1299.0 sends Price
   * 1299.0 and a Facebook value of 1299.0, while price 999.0 sends 999.0 to both and Retail Price
   * stays 1299.0.
   */
  public static void addToCart(String product_id, String product_name, String category_id, String brand,
                               double retail_price, double price, String color, String product_image, String size, int quantity, String product_url) {

    PayloadBuilder builder = new PayloadBuilder();
    Bundle eventBundle = new Bundle();

    /*  Setting Quantity  */
    builder.putAttrInt("Quantity", quantity);
    eventBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Product");

    /*  Setting Product Id  */
    if (product_id != null && !TextUtils.isEmpty(product_id)) {
      builder.putAttrString("Product Id", product_id);
      eventBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product_id);
    }

    /* Setting Product Name  */
    if (product_name != null && !TextUtils.isEmpty(product_name)) {
      builder.putAttrString("Product Name", product_name);
      eventBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, product_name);
    }

    /*  Setting Category  */
    if (category_id != null && !TextUtils.isEmpty(category_id))
      builder.putAttrString("Category Id", category_id);

    /*  Brand  */
    if (brand != null && !TextUtils.isEmpty(brand))
      builder.putAttrString("Brand", brand);

    // A relative path is expected: it is appended directly to the fixed site base URL with no
    // separator added, so "p/123" is sent as the base URL followed by p/123.
    if (product_url != null && !TextUtils.isEmpty(product_url))
      builder.putAttrString("Product Url", String.format("%s%s", "https://www.shop.example/", product_url));

    /*  Setting Retail Price  */
    builder.putAttrDouble("Retail Price", retail_price);

    /*  Setting Price  */
    builder.putAttrDouble("Price", price != 0.0 ? price : retail_price);

    /*  Setting Currency */
    builder.putAttrString("Currency", "INR");
    eventBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");

    /*  Setting Color  */
    if (color != null && !TextUtils.isEmpty(color))
      builder.putAttrString("Color", color);

    /*  Setting Product Image  */
    if (product_image != null && !TextUtils.isEmpty(product_image))
      builder.putAttrString("Product Image", String.format("%s%s", "https://www.shop.example/", product_image));

    /*  Setting Size  */
    if (size != null && !TextUtils.isEmpty(size))
      builder.putAttrString("Size", size);

    Log.d("AnalyticsTrackingUtils", builder.toString());
    // MoEngage names the event "Added To Cart", while Facebook uses its predefined constant, so
    // the two back ends see different names for the same action.
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Added To Cart", builder.build());
    AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
            .logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price != 0.0 ? price : retail_price, eventBundle);
  }

  /**
   * Follows the same flow as addToCart, minus the size, sending "Added To Wishlist" to MoEngage
   * and the predefined added-to-wishlist event, valued at the fallback price, to Facebook.
   */
  public static void addToWishList(String product_id, String product_name, String category_id, String brand,
                                   double retail_price, double price, String color, String product_image, int quantity, String product_url) {

    PayloadBuilder builder = new PayloadBuilder();
    Bundle eventBundle = new Bundle();

    /*  Setting Quantity  */
    builder.putAttrInt("Quantity", quantity);
    eventBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Product");

    /*  Setting Product Id  */
    if (product_id != null && !TextUtils.isEmpty(product_id)) {
      builder.putAttrString("Product Id", product_id);
      eventBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product_id);
    }

    /* Setting Product Name  */
    if (product_name != null && !TextUtils.isEmpty(product_name)) {
      builder.putAttrString("Product Name", product_name);
      eventBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, product_name);
    }

    /*  Category  */
    if (category_id != null && !TextUtils.isEmpty(category_id))
      builder.putAttrString("Category Id", category_id);

    /*  Brand  */
    if (brand != null && !TextUtils.isEmpty(brand))
      builder.putAttrString("Brand", brand);

    if (product_url != null && !TextUtils.isEmpty(product_url))
      builder.putAttrString("Product Url", String.format("%s%s", "https://www.shop.example/", product_url));

    /*  Retail Price  */
    builder.putAttrDouble("Retail Price", retail_price);

    /*  Price  */
    builder.putAttrDouble("Price", price != 0.0 ? price : retail_price);

    /*  Currency */
    builder.putAttrString("Currency", "INR");
    eventBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");

    /*  Color  */
    if (color != null && !TextUtils.isEmpty(color))
      builder.putAttrString("Color", color);

    /*  Product Image  */
    if (product_image != null && !TextUtils.isEmpty(product_image))
      builder.putAttrString("Product Image", String.format("%s%s", "https://www.shop.example/", product_image));

    Log.d("AnalyticsTrackingUtils", builder.toString());
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Added To Wishlist", builder.build());
    AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
            .logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, price != 0.0 ? price : retail_price, eventBundle);
  }

  /**
   * Reports the cart contents. Each item goes to Facebook as its own "Cart Viewed" event, while
   * MoEngage gets one "Cart Viewed" event of comma-joined lists. An empty cart logs nothing to
   * Facebook and sends MoEngage only Total Value and Number of Products 0. totalValue is passed
   * through as given rather than summed from the items.
   */
  public static void cartViewed(ArrayList<CartItem> cartItems, double totalValue) {

    // A list grows only for items that have that field, so lists can differ in length and
    // positions need not match across attributes: quantities 1 and 2 with sizes "M" and blank give
    // Quantity "1,2" but Size "M".
    List<Integer> quantityList = new ArrayList<>();
    List<String> product_idList = new ArrayList<>();
    List<String> product_nameList = new ArrayList<>();
    List<String> brandList = new ArrayList<>();
    List<String> currencyList = new ArrayList<>();
    List<String> colorList = new ArrayList<>();
    List<String> product_imageList = new ArrayList<>();
    List<Double> retail_priceList = new ArrayList<>();
    List<Double> priceList = new ArrayList<>();
    List<String> sizeList = new ArrayList<>();
    List<String> product_urlList = new ArrayList<>();

    Bundle bundle = new Bundle();
    PayloadBuilder builder = new PayloadBuilder();
    int totalQuantity = 0;
    for (CartItem cartItem : cartItems) {
      // The Bundle is cleared for each item, so a key an item skips, such as a blank color, is
      // left out of that item's Facebook event.
      bundle.clear();
      /*  Quantity */
      quantityList.add(cartItem.getQuantity());
      bundle.putInt("Quantity", cartItem.getQuantity());
      // Sums quantities rather than counting items, so quantities 1 and 2 give Number of Products
      // 3.
      totalQuantity += cartItem.getQuantity();

      /*  Product Id  */
      if (cartItem.getProductSku() != null && !TextUtils.isEmpty(cartItem.getProductSku())) {
        product_idList.add(cartItem.getProductSku());
        bundle.putString("Product Id", cartItem.getProductSku());
      }

      /*  Product Name  */
      if (cartItem.getName() != null && !TextUtils.isEmpty(cartItem.getName())) {
        product_nameList.add(cartItem.getName());
        bundle.putString("Product Name", cartItem.getName());
      }

      /*  Brand  */
      if (cartItem.getBrand() != null && !TextUtils.isEmpty(cartItem.getBrand())) {
        brandList.add(cartItem.getBrand());
        bundle.putString("Brand", cartItem.getBrand());
      }

      /*  Color  */
      if (cartItem.getColor() != null && !TextUtils.isEmpty(cartItem.getColor())) {
        colorList.add(cartItem.getColor());
        bundle.putString("Color", cartItem.getColor());
      }

      /*  Product Image  */
      if (cartItem.getImage() != null && !TextUtils.isEmpty(cartItem.getImage())) {
        // The image goes out as stored on the item, without the base URL prefix that addToCart
        // adds.
        product_imageList.add(cartItem.getImage());
        bundle.putString("Product Image", cartItem.getImage());
      }

      /*  Size  */
      if (cartItem.getSize() != null && !TextUtils.isEmpty(cartItem.getSize())) {
        sizeList.add(cartItem.getSize());
        bundle.putString("Size", cartItem.getSize());
      }

      /*  Product url  */
      if (cartItem.getUrl() != null && !TextUtils.isEmpty(cartItem.getUrl())) {
        // The item URL gets the site base URL prefix in both the list and the bundle.
        product_urlList.add(String.format("%s%s", "https://www.shop.example/", cartItem.getUrl()));
        bundle.putString("Product Url", String.format("%s%s", "https://www.shop.example/", cartItem.getUrl()));
      }

      /*  Currency  */
      currencyList.add("INR");
      // One INR is added per item, so two items give Currency "INR,INR".
      bundle.putString("Currency", "INR");

      /*  Retail Price  */
      retail_priceList.add(cartItem.getOrginalPrice());
      bundle.putDouble("Retail Price", cartItem.getOrginalPrice());

      /*  Price  */
      priceList.add(cartItem.getPaidPrice() != 0.0 ? cartItem.getPaidPrice() : cartItem.getOrginalPrice());
      // The original price is used only when the paid price is exactly 0.0, so paid 0.0 with
      // original 499.0 gives 499.0.
      bundle.putDouble("Price", cartItem.getPaidPrice() != 0.0 ? cartItem.getPaidPrice() : cartItem.getOrginalPrice());
      // Runs once per item, after all of that item's keys are set, under a custom event name
      // rather than a Facebook constant.
      AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
              .logEvent("Cart Viewed", bundle);
    }

    // A list attribute is added only if at least one item supplied it. TextUtils.join uses each
    // element's toString, so doubles appear as "1299.0,499.5".
    if (!quantityList.isEmpty())
      builder.putAttrString("Quantity", TextUtils.join(",", quantityList));
    if (!product_idList.isEmpty())
      builder.putAttrString("Product Id", TextUtils.join(",", product_idList));
    if (!product_nameList.isEmpty())
      builder.putAttrString("Product Name", TextUtils.join(",", product_nameList));
    if (!brandList.isEmpty())
      builder.putAttrString("Brand", TextUtils.join(",", brandList));
    if (!colorList.isEmpty())
      builder.putAttrString("Color", TextUtils.join(",", colorList));
    if (!sizeList.isEmpty())
      builder.putAttrString("Size", TextUtils.join(",", sizeList));
    if (!product_imageList.isEmpty())
      builder.putAttrString("Product Image", TextUtils.join(",", product_imageList));
    if (!retail_priceList.isEmpty())
      builder.putAttrString("Retail Price", TextUtils.join(",", retail_priceList));
    if (!priceList.isEmpty())
      builder.putAttrString("Price", TextUtils.join(",", priceList));
    builder.putAttrDouble("Total Value", totalValue);
    builder.putAttrInt("Number of Products", totalQuantity);
    if (!currencyList.isEmpty())
      builder.putAttrString("Currency", TextUtils.join(",", currencyList));
    // The key here is the plural "Product Urls", while the single-product methods use "Product
    // Url".
    if (!product_urlList.isEmpty())
      builder.putAttrString("Product Urls", TextUtils.join(",", product_urlList));
    Log.d("AnalyticsTrackingUtils", builder.toString());
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Cart Viewed", builder.build());
  }

  /**
   * Reports a category view to both SDKs under the same name and keys. A blank id or name is left
   * out, but both events are still sent, possibly with no attributes.
   */
  public static void categoryViewed(String category_id, String category_name) {
    PayloadBuilder builder = new PayloadBuilder();
    Bundle bundle = new Bundle();
    if (category_id != null && !TextUtils.isEmpty(category_id)) {
      builder.putAttrString("Category Id", category_id);
      bundle.putString("Category Id", category_id);
    }

    if (category_name != null && !TextUtils.isEmpty(category_name)) {
      builder.putAttrString("Category Name", category_name);
      bundle.putString("Category Name", category_name);
    }
    Log.d("AnalyticsTrackingUtils", builder.toString());
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Category Viewed", builder.build());
    AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
            .logEvent("Category Viewed", bundle);
  }

  /**
   * Follows the cartViewed flow as "Checkout Started", without URLs. Here every list attribute
   * except Product Image is set on the MoEngage payload even when its list is empty.
   */
  public static void checkoutStarted(ArrayList<CartItem> cartItems, double totalValue) {

    List<Integer> quantityList = new ArrayList<>();
    List<String> product_idList = new ArrayList<>();
    List<String> product_nameList = new ArrayList<>();
    List<String> brandList = new ArrayList<>();
    List<String> currencyList = new ArrayList<>();
    List<String> colorList = new ArrayList<>();
    List<String> product_imageList = new ArrayList<>();
    List<Double> retail_priceList = new ArrayList<>();
    List<Double> priceList = new ArrayList<>();
    List<String> sizeList = new ArrayList<>();
    int totalQuantity = 0;
    // This Bundle is cleared for each item, so a blank field is left out of that item's event.
    Bundle bundle = new Bundle();
    for (CartItem cartItem : cartItems) {
      bundle.clear();
      /*  Quantity  */
      quantityList.add(cartItem.getQuantity());
      bundle.putInt("Quantity", cartItem.getQuantity());
      totalQuantity = totalQuantity + cartItem.getQuantity();

      /*  Product Id  */
      if (!TextUtils.isEmpty(cartItem.getProductSku())) {
        product_idList.add(cartItem.getProductSku());
        bundle.putString("Product Id", cartItem.getProductSku());
      }

      /*  Product Name  */
      if (!TextUtils.isEmpty(cartItem.getName())) {
        product_nameList.add(cartItem.getName());
        bundle.putString("Product Name", cartItem.getName());
      }

      /*  Brand  */
      if (!TextUtils.isEmpty(cartItem.getBrand())) {
        brandList.add(cartItem.getBrand());
        bundle.putString("Brand", cartItem.getBrand());
      }

      /*  Color  */
      if (!TextUtils.isEmpty(cartItem.getColor())) {
        colorList.add(cartItem.getColor());
        bundle.putString("Color", cartItem.getColor());
      }

      /*  Product Image  */
      if (!TextUtils.isEmpty(cartItem.getImage())) {
        product_imageList.add(cartItem.getImage());
        bundle.putString("Product Image", cartItem.getImage());
      }

      /*  Size  */
      if (!TextUtils.isEmpty(cartItem.getSize())) {
        sizeList.add(cartItem.getSize());
        bundle.putString("Size", cartItem.getSize());
      }

      /*  Currency  */
      currencyList.add("INR");
      bundle.putString("Currency", "INR");

      /*  Retail Price  */
      retail_priceList.add(cartItem.getOrginalPrice());
      bundle.putDouble("Retail Price", cartItem.getOrginalPrice());

      /*  Price  */
      priceList.add(cartItem.getPaidPrice() != 0.0 ? cartItem.getPaidPrice() : cartItem.getOrginalPrice());
      bundle.putDouble("Price", cartItem.getPaidPrice() != 0.0 ? cartItem.getPaidPrice() : cartItem.getOrginalPrice());
      AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
              .logEvent("Checkout Started", bundle);
    }

    PayloadBuilder builder = new PayloadBuilder();
    // TextUtils.join over an empty list yields "", so an attribute no item supplied is still
    // present, with an empty value.
    builder.putAttrString("Quantity", TextUtils.join(",", quantityList));
    builder.putAttrString("Product Id", TextUtils.join(",", product_idList));
    builder.putAttrString("Product Name", TextUtils.join(",", product_nameList));
    builder.putAttrString("Brand", TextUtils.join(",", brandList));
    builder.putAttrString("Color", TextUtils.join(",", colorList));
    builder.putAttrString("Size", TextUtils.join(",", sizeList));
    if (!product_imageList.isEmpty())
      builder.putAttrString("Product Image", TextUtils.join(",", product_imageList));
    builder.putAttrString("Retail Price", TextUtils.join(",", retail_priceList));
    builder.putAttrString("Price", TextUtils.join(",", priceList));
    builder.putAttrDouble("Total Value", totalValue);
    builder.putAttrInt("Number of Products", totalQuantity);
    builder.putAttrString("Currency", TextUtils.join(",", currencyList));

    Log.d("AnalyticsTrackingUtils", builder.toString());
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Checkout Started", builder.build());

  }

  /**
   * Reports a coupon use. The three amounts are sent as passed: discountValue is not derived from
   * the other two, so before 2000.0, after 1800.0 and a discount of 200.0 must all come from the
   * caller. A blank code is left out, and Facebook is called before MoEngage.
   */
  public static void couponApplied(double cartValueBeforeDiscount, double cartValueAfterDiscount, String couponCode, double discountValue) {
    PayloadBuilder builder = new PayloadBuilder();
    Bundle bundle = new Bundle();

    /*  Cart Value Before Discount  */
    builder.putAttrDouble("Cart Value Before Discount", cartValueBeforeDiscount);
    bundle.putDouble("Cart Value Before Discount", cartValueBeforeDiscount);

    /*  Cart Value After Discount  */
    builder.putAttrDouble("Cart Value After Discount", cartValueAfterDiscount);
    bundle.putDouble("Cart Value After Discount", cartValueAfterDiscount);

    /*  Discount Value  */
    builder.putAttrDouble("Discount Value", discountValue);
    bundle.putDouble("Discount Value", discountValue);

    /*  Coupon Code  */
    if (!TextUtils.isEmpty(couponCode)) {
      builder.putAttrString("Coupon Code", couponCode);
      bundle.putString("Coupon Code", couponCode);
    }

    Log.d("AnalyticsTrackingUtils", builder.toString());
    AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
            .logEvent("Coupon Code Applied", bundle);
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Coupon Code Applied", builder.build());
  }

  /**
   * Passes user_id straight to MoEngage as the unique id, with no blank check and no Facebook
   * event.
   */
  public static void login(String user_id) {
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).setUniqueId(user_id);
  }

  /**
   * Calls MoEngage's logoutUser. Nothing is sent to Facebook.
   */
  public static void logout() {
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).logoutUser();
  }

  /**
   * Reports a failed payment. amount is text parsed with Double.valueOf, so "1499.00" is sent as
   * 1499.0. A null amount throws NullPointerException and non-numeric text throws
   * NumberFormatException, both before either event is sent.
   */
  public static void paymentFailure(String transactionId, String amount) {
    PayloadBuilder builder = new PayloadBuilder();
    Bundle bundle = new Bundle();

    /*  Transaction id*/
    if (!TextUtils.isEmpty(transactionId)) {
      builder.putAttrString("Transaction Id", transactionId);
      bundle.putString("Transaction Id", transactionId);
    }

    /*  Amount  */
    builder.putAttrDouble("Amount", Double.valueOf(amount));
    bundle.putDouble("Amount", Double.valueOf(amount));

    Log.d("AnalyticsTrackingUtils", builder.toString());
    AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
            .logEvent("Payment Failure", bundle);
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Payment Failure", builder.build());
  }

  /**
   * Reports a product view. Facebook gets the predefined viewed-content event with content type,
   * id, name and currency, valued at the fallback price, while MoEngage gets the full set as
   * "Product Viewed". Facebook is called first.
   */
  public static void productViewed(String product_id, String product_name, String category_id, String brand,
                                   double retail_price, double price, String color, String product_image, String product_url) {

    PayloadBuilder builder = new PayloadBuilder();
    Bundle eventBundle = new Bundle();

    eventBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Product");
    /*  Setting Product Id  */
    if (product_id != null && !TextUtils.isEmpty(product_id)) {
      builder.putAttrString("Product Id", product_id);
      eventBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product_id);
    }

    /* Setting Product Name  */
    if (product_name != null && !TextUtils.isEmpty(product_name)) {
      builder.putAttrString("Product Name", product_name);
      eventBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, product_name);
    }

    /*  Setting Category  */
    if (category_id != null && !TextUtils.isEmpty(category_id))
      builder.putAttrString("Category Id", category_id);

    /*  Brand  */
    if (brand != null && !TextUtils.isEmpty(brand))
      builder.putAttrString("Brand", brand);

    /*  Setting Product Url  */
    if (product_url != null && !TextUtils.isEmpty(product_url))
      builder.putAttrString("Product Url", String.format("%s%s", "https://www.shop.example/", product_url));

    /*  Setting Retail Price  */
    builder.putAttrDouble("Retail Price", retail_price);

    /*  Setting Price  */
    builder.putAttrDouble("Price", price != 0.0 ? price : retail_price);

    /*  Setting Currency */
    builder.putAttrString("Currency", "INR");
    eventBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");

    /*  Setting Color  */
    if (color != null && !TextUtils.isEmpty(color))
      builder.putAttrString("Color", color);

    /*  Setting Product Image  */
    if (product_image != null && !TextUtils.isEmpty(product_image))
      builder.putAttrString("Product Image", String.format("%s%s", "https://www.shop.example/", product_image));

    Log.d("AnalyticsTrackingUtils", builder.toString());
    AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
            .logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price != 0.0 ? price : retail_price, eventBundle);
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Product Viewed", builder.build());
  }

  /**
   * Reports a removal from the cart. Unlike addToCart, the Facebook bundle mirrors the MoEngage
   * payload key for key, using plain text keys instead of SDK constants. "Removed from Cart" is
   * logged with no value argument, and the image is sent without the base URL prefix.
   */
  public static void removeFromCart(String product_id, String product_name, String category_id, String brand,
                                    double retail_price, double price, String color, String product_image, String size, int quantity, String product_url) {
    PayloadBuilder builder = new PayloadBuilder();
    Bundle eventBundle = new Bundle();

    /*  Quantity  */
    builder.putAttrInt("Quantity", quantity);
    eventBundle.putInt("Quantity", quantity);

    /*  Setting Product Id  */
    if (product_id != null && !TextUtils.isEmpty(product_id)) {
      builder.putAttrString("Product Id", product_id);
      eventBundle.putString("Product Id", product_id);
    }

    /* Setting Product Name  */
    if (product_name != null && !TextUtils.isEmpty(product_name)) {
      builder.putAttrString("Product Name", product_name);
      eventBundle.putString("Product Name", product_name);
    }

    /*  Setting Category  */
    if (category_id != null && !TextUtils.isEmpty(category_id)) {
      builder.putAttrString("Category Id", category_id);
      eventBundle.putString("Category Id", category_id);
    }

    /*  Brand  */
    if (brand != null && !TextUtils.isEmpty(brand)) {
      builder.putAttrString("Brand", brand);
      eventBundle.putString("Brand", brand);
    }

    /*  Retail Price  */
    builder.putAttrDouble("Retail Price", retail_price);
    eventBundle.putDouble("Retail Price", retail_price);

    /*  Price  */
    builder.putAttrDouble("Price", price != 0.0 ? price : retail_price);
    eventBundle.putDouble("Price", price != 0.0 ? price : retail_price);

    /*  Currency */
    builder.putAttrString("Currency", "INR");
    eventBundle.putString("Currency", "INR");

    /*  Color  */
    if (color != null && !TextUtils.isEmpty(color)) {
      builder.putAttrString("Color", color);
      eventBundle.putString("Color", color);
    }

    /*  Product Image  */
    if (product_image != null && !TextUtils.isEmpty(product_image)) {
      builder.putAttrString("Product Image", product_image);
      eventBundle.putString("Product Image", product_image);
    }

    /*  Size  */
    if (size != null && !TextUtils.isEmpty(size)) {
      builder.putAttrString("Size", size);
      eventBundle.putString("Size", size);
    }

    Log.d("AnalyticsTrackingUtils", builder.toString());
    AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
            .logEvent("Removed from Cart", eventBundle);
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Removed from Cart", builder.build());
  }

  /**
   * Reports a completed order. Each item becomes a Facebook "Checkout Completed" event that
   * repeats the order-level arguments. Facebook's purchase event follows with totalValue in INR,
   * and MoEngage gets one event of joined lists last. numberOfProduct is sent as passed, not
   * counted. A parse failure on a later item throws after earlier items' Facebook events were
   * already logged.
   */
  public static void checkoutCompleted(ArrayList<Items> cartItems, String transactionId, String paymentMode,
                                       String totalValue, int numberOfProduct) {

    List<String> quantityList = new ArrayList<>();
    List<String> product_idList = new ArrayList<>();
    List<String> product_nameList = new ArrayList<>();
    List<String> currencyList = new ArrayList<>();
    List<String> colorList = new ArrayList<>();
    List<String> product_imageList = new ArrayList<>();
    List<Double> retail_priceList = new ArrayList<>();
    List<Double> priceList = new ArrayList<>();
    List<String> sizeList = new ArrayList<>();
    List<String> estimatedDeliveryDay = new ArrayList<>();
    Bundle bundle = new Bundle();
    for (Items cartItem : cartItems) {
      bundle.clear();
      /*  Quantity  */
      if (cartItem.getQuantity() != null && !TextUtils.isEmpty(cartItem.getQuantity())) {
        quantityList.add(cartItem.getQuantity());
        bundle.putString("Quantity", cartItem.getQuantity());
      }

      /*  Product Id  */
      if (cartItem.getSku() != null && !TextUtils.isEmpty(cartItem.getSku())) {
        product_idList.add(cartItem.getSku());
        bundle.putString("Product Id", cartItem.getSku());
      }

      /*  Product Name  */
      if (cartItem.getName() != null && !TextUtils.isEmpty(cartItem.getName())) {
        product_nameList.add(cartItem.getName());
        bundle.putString("Product Name", cartItem.getName());
      }

      /*  Color  */
      if (cartItem.getColor() != null && !TextUtils.isEmpty(cartItem.getColor())) {
        colorList.add(cartItem.getColor());
        bundle.putString("Color", cartItem.getColor());
      }

      /*  Product Image  */
      if (cartItem.getImageUrl() != null && !TextUtils.isEmpty(cartItem.getImageUrl())) {
        product_imageList.add(cartItem.getImageUrl());
        bundle.putString("Product Image", cartItem.getImageUrl());
      }

      /*  Size  */
      if (cartItem.getSize() != null && !TextUtils.isEmpty(cartItem.getSize())) {
        sizeList.add(cartItem.getSize());
        bundle.putString("Size", cartItem.getSize());
      }

      /*  Estimated Delivery Day  */
      if (cartItem.getExpectedDelivery() != null && cartItem.getExpectedDelivery().getMax() != null && cartItem.getExpectedDelivery().getMin() != null
              && !TextUtils.isEmpty(cartItem.getExpectedDelivery().getMax()) && !TextUtils.isEmpty(cartItem.getExpectedDelivery().getMin())) {
        // The range text is built twice, once for the list and once for the bundle. If a date
        // fails to parse it comes back as "", and that empty entry is still added.
        estimatedDeliveryDay.add(getEstimatedDeliveryDate(cartItem.getExpectedDelivery().getMin(), cartItem.getExpectedDelivery().getMax()));
        bundle.putString("Estimated Delivery Day", getEstimatedDeliveryDate(cartItem.getExpectedDelivery().getMin(), cartItem.getExpectedDelivery().getMax()));
      }

      /*  Currency  */
      currencyList.add("INR");
      bundle.putString("Currency", "INR");

      /*  Retail Price  */
      retail_priceList.add(Double.parseDouble(cartItem.getMrp()));
      // Double.parseDouble throws NullPointerException for a null mrp and NumberFormatException
      // for non-numeric text, which stops the loop.
      bundle.putDouble("Retail Price", Double.parseDouble(cartItem.getMrp()));

      /*  Price  */
      priceList.add(Double.parseDouble(Double.parseDouble(cartItem.getSellingPrice()) != 0.0 ? cartItem.getSellingPrice() : cartItem.getMrp()));
      // The selling price text is parsed to test for zero, then the winning string is parsed
      // again: sellingPrice "0" with mrp "1299" gives 1299.0, and sellingPrice "999" gives 999.0.
      bundle.putDouble("Price", Double.parseDouble(Double.parseDouble(cartItem.getSellingPrice()) != 0.0 ? cartItem.getSellingPrice() : cartItem.getMrp()));

      // The order-level values are written into every item's bundle, since the bundle is cleared
      // at the top of each pass.
      bundle.putString("Transaction Id", transactionId);
      bundle.putString("Payment Mode", paymentMode);
      bundle.putDouble("Total Value", Double.valueOf(totalValue));
      bundle.putInt("Number of Products", numberOfProduct);

      AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
              .logEvent("Checkout Completed", bundle);
    }

    PayloadBuilder builder = new PayloadBuilder();
    builder.putAttrString("Quantity", TextUtils.join(",", quantityList));
    builder.putAttrString("Product Id", TextUtils.join(",", product_idList));
    builder.putAttrString("Product Name", TextUtils.join(",", product_nameList));
    builder.putAttrString("Color", TextUtils.join(",", colorList));
    builder.putAttrString("Size", TextUtils.join(",", sizeList));
    // Each range entry contains its own comma before the year, so splitting this attribute on
    // commas does not yield one entry per item.
    builder.putAttrString("Estimated Delivery Day", TextUtils.join(",", estimatedDeliveryDay));
    if (!product_imageList.isEmpty())
      builder.putAttrString("Product Image", TextUtils.join(",", product_imageList));
    builder.putAttrString("Transaction Id", transactionId);
    builder.putAttrString("Payment Mode", paymentMode);
    builder.putAttrString("Retail Price", TextUtils.join(",", retail_priceList));
    builder.putAttrString("Price", TextUtils.join(",", priceList));
    builder.putAttrDouble("Total Value", Double.valueOf(totalValue));
    builder.putAttrInt("Number of Products", numberOfProduct);
    builder.putAttrString("Currency", TextUtils.join(",", currencyList));

    Log.d("AnalyticsTrackingUtils", builder.toString());
    // new BigDecimal keeps totalValue exact, so "2598.50" keeps both decimals. Text that
    // Double.valueOf accepted above but BigDecimal rejects, such as one with surrounding spaces,
    // throws NumberFormatException here, so MoEngage is never told.
    AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
            .logPurchase(new BigDecimal(totalValue), Currency.getInstance("INR"));
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Checkout Completed", builder.build());
  }

  /**
   * Turns two yyyy-MM-dd strings into a label "dd MMM-dd MMM, yyyy" with three-letter English
   * months. The year comes from max_Date only, so a range spanning a year end shows just the later
   * year. The formatters are new local objects on each call, so no thread shares one.
   * SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over instead of
   * failing.
   */
  private static String getEstimatedDeliveryDate(String min_Date, String max_Date) {
    // Stays "" unless all three parses succeed, so a failure on max_Date discards an already
    // formatted min_Day.
    String delivery_Date = "";
    try {
      SimpleDateFormat inputDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      SimpleDateFormat outputDateFormat1 = new SimpleDateFormat("dd MMM", Locale.US);
      String min_Day = outputDateFormat1.format(inputDateFormat1.parse(min_Date));

      SimpleDateFormat inputDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      SimpleDateFormat outputDateFormat2 = new SimpleDateFormat("dd MMM", Locale.US);
      String max_Day = outputDateFormat2.format(inputDateFormat2.parse(max_Date));
      SimpleDateFormat inputDateFormat3 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      SimpleDateFormat outputDateFormat3 = new SimpleDateFormat("yyyy", Locale.US);
      String year = outputDateFormat3.format(inputDateFormat3.parse(max_Date));
      delivery_Date = min_Day + "-" + max_Day + ", " + year;
    } catch (ParseException e) {
      // The exception is only printed, and the caller receives "".
      e.printStackTrace();
    }
    return delivery_Date;
  }

  /**
   * Reports a search as "Search" with the same keys to both SDKs. A blank term is left out, while
   * product_count is always sent, including 0.
   */
  public static void searchTerm(String Term, int product_count) {
    PayloadBuilder builder = new PayloadBuilder();
    Bundle bundle = new Bundle();
    /*  Search Term  */
    if (Term != null && !TextUtils.isEmpty(Term)) {
      builder.putAttrString("Search Term", Term);
      bundle.putString("Search Term", Term);
    }

    builder.putAttrInt("Product Count", product_count);
    bundle.putInt("Product Count", product_count);

    Log.d("AnalyticsTrackingUtils", builder.toString());
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Search", builder.build());
    AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
            .logEvent("Search", bundle);
  }

  /**
   * Reports a sign-up as "Registration Done" to both SDKs. A blank userId is left out, but both
   * events are still sent. No MoEngage unique id is set here.
   */
  public static void registration(String userId) {
    PayloadBuilder builder = new PayloadBuilder();
    Bundle bundle = new Bundle();
    if (userId != null && !TextUtils.isEmpty(userId)) {
      builder.putAttrString("User Id", userId);
      bundle.putString("User Id", userId);
    }

    Log.d("AnalyticsTrackingUtils", builder.toString());
    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).
    trackEvent("Registration Done", builder.build());
    AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
            .logEvent("Registration Done", bundle);
  }

  /**
   * Copies the stored profile from the "LOGIN_PREF" preferences into MoEngage user attributes.
   * Each value is set only when its stored string is non-empty, and a missing one is simply not
   * set by this call. The helper comes from mContext, while the preferences are opened with the
   * Facebook SDK's application context.
   */
  public static void setMoEngageUserDetails(Context mContext) {
    MoEHelper moEHelper = MoEHelper.getInstance(mContext);
    SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(FacebookSdk.getApplicationContext(), "LOGIN_PREF");
    if (!TextUtils.isEmpty(prefs.getString("customerID")))
      moEHelper.setUniqueId(prefs.getString("customerID"));
    if (!TextUtils.isEmpty(prefs.getString("FOR_NAME")))
      moEHelper.setFirstName(prefs.getString("FOR_NAME"));
    if (!TextUtils.isEmpty(prefs.getString("LAST_NAME")))
      moEHelper.setLastName(prefs.getString("LAST_NAME"));
    // The full name needs both parts and joins them with one space, so FOR_NAME "A" and LAST_NAME
    // "B" give "A B". With only one part present, only that part's own setter runs.
    if (!TextUtils.isEmpty(prefs.getString("LAST_NAME")) && !TextUtils.isEmpty(prefs.getString("FOR_NAME")))
      moEHelper.setFullName(String.format("%s %s", prefs.getString("FOR_NAME"), prefs.getString("LAST_NAME")));
    if (!TextUtils.isEmpty(prefs.getString("EMAIL_KEY")))
      moEHelper.setEmail(prefs.getString("EMAIL_KEY"));
    if (!TextUtils.isEmpty(prefs.getString("gender")))
      moEHelper.setGender(prefs.getString("gender"));
    if (!TextUtils.isEmpty(prefs.getString("PH_NUMBER")))
      moEHelper.setNumber(prefs.getString("PH_NUMBER"));
  }
}
