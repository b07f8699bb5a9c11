/*
 * Carries a coupon code with the customer and cart ids as a request body, written under the JSON
 * keys coupon, cid and cartid.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class AddCouponRequest extends BaseRequest {

    @SerializedName("coupon")
    private String coupon;

    @SerializedName("cid")
    private String cid;

    /**
     * The Java field cartId goes on the wire as the lowercase key cartid.
     */
    @SerializedName("cartid")
    private String cartId;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }
}
