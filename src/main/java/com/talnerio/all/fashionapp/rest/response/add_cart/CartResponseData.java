/*
 * Maps the older cart payload, reached by calling getmData and then getmCart. Cart holds the item
 * list, the discount and two nested groups: CartSummary with charges and special price, and
 * CheckoutData with shipping and payable amounts. Any level is null when its key is absent, so
 * each step needs a null check before the next.
 */
package com.talnerio.all.fashionapp.rest.response.add_cart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The older m-prefixed cart payload that ShippingCheckoutFragment reads.
 */
public class CartResponseData {
    @SerializedName("status")
    private String mStatus;

    @SerializedName("error")
    private String mError;

    @SerializedName("data")
    private MData mData;

    public String getmStatus() { return mStatus; }
    public String getmError() { return mError; }
    public MData getmData() { return mData; }

    public static class MData {
        @SerializedName("cart")
        private Cart mCart;

        public Cart getmCart() { return mCart; }
    }

    public static class Cart {
        @SerializedName("records")
        private ArrayList<CartItem> mRecords;

        /**
         * The only numeric amount in this payload: a float that reads 0 when absent. The summary
         * and checkout amounts are strings.
         */
        @SerializedName("discountAmount")
        private float mDiscountAmount;

        @SerializedName("cartSummary")
        private CartSummary mCartSummary;

        @SerializedName("checkoutData")
        private CheckoutData mCheckoutData;

        public ArrayList<CartItem> getmRecords() { return mRecords; }
        public float getmDiscountAmount() { return mDiscountAmount; }
        public CartSummary getmCartSummary() { return mCartSummary; }
        public CheckoutData getmCheckoutData() { return mCheckoutData; }
    }

    public static class CartSummary {
        /**
         * A plain string, not a list of CartOrderCharge objects. A JSON array under this key would
         * fail to parse.
         */
        @SerializedName("cartOrderCharges")
        private String mCartOrderCharges;

        @SerializedName("specialPrice")
        private String mSpecialPrice;

        public String getmCartOrderCharges() { return mCartOrderCharges; }
        public String getmSpecialPrice() { return mSpecialPrice; }
    }

    public static class CheckoutData {
        @SerializedName("shippingAmount")
        private String mShippingAmount;

        @SerializedName("paybleAmount")
        private String mPaybleAmount;

        public String getmShippingAmount() { return mShippingAmount; }
        public String getmPaybleAmount() { return mPaybleAmount; }
    }
}
