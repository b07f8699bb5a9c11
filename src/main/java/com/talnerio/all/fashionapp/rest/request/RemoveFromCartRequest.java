/*
 * Identifies an item to remove from the cart by SKU, together with the customer id and cart id,
 * sent as sku, cid and cartid.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class RemoveFromCartRequest extends BaseRequest {

    @SerializedName("sku")
    private String sku;


    @SerializedName("cid")
    private String cid;

    /**
     * Uses the same cartid key as AddCouponRequest, so both bodies name the cart the same way.
     */
    @SerializedName("cartid")
    private String cartId;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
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
