/*
 * Maps a cart reply that can carry two payloads side by side. The first is responseData, with
 * status, messages and a Data object; the second is cartResponseData, the older layout parsed by
 * CartResponseData. ResponseData also nests a second "responseData" key holding a LegacyCart, so
 * the same key name appears at two depths with different types. Any part whose key is absent stays
 * null after parsing.
 */
package com.talnerio.all.fashionapp.rest.response.add_cart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartResponse {
    @SerializedName("responseData")
    private ResponseData responseData;

    @SerializedName("cartResponseData")
    private CartResponseData mCartResponseData;

    public ResponseData getResponseData() { return responseData; }
    public CartResponseData getmCartResponseData() { return mCartResponseData; }

    public static class ResponseData {
        @SerializedName("status")
        private String status;

        @SerializedName("message")
        private String message;

        /**
         * Both "message" and "messages" are mapped, each to its own string field, so reading one
         * does not see the other.
         */
        @SerializedName("messages")
        private String messages;

        @SerializedName("responseCode")
        private int responseCode;

        @SerializedName("data")
        private Data data;

        @SerializedName("responseData")
        private LegacyCart responseData;

        public String getStatus() { return status; }
        public String getMessage() { return message; }
        public String getMessages() { return messages; }
        public int getResponseCode() { return responseCode; }
        public Data getData() { return data; }
        public LegacyCart getResponseData() { return responseData; }
    }

    /**
     * The older cart payload that CCFragment reads.
     */
    public static class LegacyCart {
        /**
         * The count comes straight from the JSON rather than from cartItems, so the two can
         * disagree.
         */
        @SerializedName("itemsCount")
        private int itemsCount;

        @SerializedName("cartItems")
        private ArrayList<CartItem> cartItems;

        @SerializedName("cartChanges")
        private Data.CartChanrges cartChanges;

        @SerializedName("cartTotals")
        private CartTotals cartTotals;

        public int getItemsCount() { return itemsCount; }
        public ArrayList<CartItem> getCartItems() { return cartItems; }
        public Data.CartChanrges getCartChanges() { return cartChanges; }
        public CartTotals getCartTotals() { return cartTotals; }
    }

    public static class CartTotals {
        /**
         * The discount arrives as a string here, while CartResponseData.Cart holds its
         * discountAmount as a float.
         */
        @SerializedName("discountAmount")
        private String discountAmount;

        public String getDiscountAmount() { return discountAmount; }
    }
}
