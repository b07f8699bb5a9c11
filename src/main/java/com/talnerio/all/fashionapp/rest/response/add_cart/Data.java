/*
 * Models the cart state that Gson reads from an add-to-cart reply: counts, the owning customer or
 * guest, a cartId, the line items under "cartData" and a CartChanrges block holding the subtotal
 * and order charges. Primitive counts and customerId default to 0 when their keys are missing,
 * while objects and lists stay null.
 */
package com.talnerio.all.fashionapp.rest.response.add_cart;

import com.talnerio.all.fashionapp.rest.response.CartNewResponse.CartOrderCharge;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("cartItemCount")
    private int cartItemCount;

    @SerializedName("cartQuantityCount")
    private int cartQuantityCount;

    @SerializedName("cartCharges")
    private CartChanrges cartChanrges;

    @SerializedName("customerId")
    private int customerId;

    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * The JSON key is "cartData" while the getter is getCartItems, and the list is null, not
     * empty, when the key is absent.
     */
    @SerializedName("cartData")
    private ArrayList<CartItem> cartItems;

    @SerializedName("message")
    private String message;

    public String getMessage() { return message; }

    /**
     * guestId and cartId are read as strings, unlike the numeric customerId.
     */
    @SerializedName("guestId")
    private String guestId;

    @SerializedName("cartId")
    private String cartId;

    public String getGuestId() { return guestId; }

    public String getCartId() { return cartId; }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public int getCartQuantityCount() {
        return cartQuantityCount;
    }

    public void setCartQuantityCount(int cartQuantityCount) {
        this.cartQuantityCount = cartQuantityCount;
    }

    public CartChanrges getCartChanrges() {
        return cartChanrges;
    }

    public void setCartChanrges(CartChanrges cartChanrges) {
        this.cartChanrges = cartChanrges;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ArrayList<CartItem> getCartItems() {
        return cartItems;
    }

    public void setCartItems(ArrayList<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public class CartChanrges {

        @SerializedName("cartSubTotal")
        private double cartSubtotal;

        @SerializedName("cartOrderCharges")
        private ArrayList<CartOrderCharge> cartOrderCharges;

        public ArrayList<CartOrderCharge> getCartOrderCharges() {
            return cartOrderCharges;
        }

        public void setCartOrderCharges(ArrayList<CartOrderCharge> cartOrderCharges) {
            this.cartOrderCharges = cartOrderCharges;
        }

        public double getCartSubtotal() {
            return cartSubtotal;
        }

        /**
         * Takes an int that widens to double when stored, while Gson writes the field directly and
         * can give it a fractional value.
         */
        public void setCartSubtotal(int cartSubtotal) {
            this.cartSubtotal = cartSubtotal;
        }
    }
}
