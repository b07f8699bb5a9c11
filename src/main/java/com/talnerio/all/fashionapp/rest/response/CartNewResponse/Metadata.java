/*
 * Carries cart-wide totals and line items as Gson reads them from the metadata object: items
 * become CartItems values in a map, and charges become a list. Count and subtotal are int, so a
 * missing key reads as 0 and cannot be told apart from a real zero, while the other fields stay
 * null.
 */
package com.talnerio.all.fashionapp.rest.response.CartNewResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Metadata {

    @SerializedName("cartCount")
    private int mCartCount;
    @SerializedName("cartEMIDetail")
    private Object mCartEMIDetail;
    /**
     * A LinkedHashMap keeps items in the order their keys appear in the JSON, so values() lists
     * them as sent. The getter returns this map itself, so removing an entry through it changes
     * this object.
     */
    @SerializedName("cartItems")
    private LinkedHashMap<String, CartItems> mCartItems;
    @SerializedName("cartOrderCharges")
    private ArrayList<CartOrderCharge> mCartOrderCharges;
    @SerializedName("cartValue")
    private String mCartValue;
    @SerializedName("cartid")
    private String mCartid;
    /**
     * Read from cartSubTotal as an int, unlike each item's String subTotal; a fractional JSON
     * value such as 99.5 does not fit an int and makes Gson's parse fail.
     */
    @SerializedName("cartSubTotal")
    private int mSubTotal;
    @SerializedName("usr_crt")
    private String mUsrCrt;

    public int getCartCount() {
        return mCartCount;
    }

    public void setCartCount(int mCartCount) {
        this.mCartCount = mCartCount;
    }

    public Object getCartEMIDetail() {
        return mCartEMIDetail;
    }

    public void setCartEMIDetail(Object mCartEMIDetail) {
        this.mCartEMIDetail = mCartEMIDetail;
    }

    public LinkedHashMap<String, CartItems> getCartItems() {
        return mCartItems;
    }

    public void setCartItems(LinkedHashMap<String, CartItems> mCartItems) {
        this.mCartItems = mCartItems;
    }

    public ArrayList<CartOrderCharge> getCartOrderCharges() {
        return mCartOrderCharges;
    }

    public void setCartOrderCharges(ArrayList<CartOrderCharge> mCartOrderCharges) {
        this.mCartOrderCharges = mCartOrderCharges;
    }

    public String getCartValue() {
        return mCartValue;
    }

    public void setCartValue(String mCartValue) {
        this.mCartValue = mCartValue;
    }

    public String getCartid() {
        return mCartid;
    }

    public void setCartid(String mCartid) {
        this.mCartid = mCartid;
    }

    public int getSubTotal() {
        return mSubTotal;
    }

    public void setSubTotal(int mSubTotal) {
        this.mSubTotal = mSubTotal;
    }

    public String getUsrCrt() {
        return mUsrCrt;
    }

    public void setUsrCrt(String mUsrCrt) {
        this.mUsrCrt = mUsrCrt;
    }

}
