/*
 * Pairs a pincode with a SKU under explicit JSON keys that match the field names. Renaming a Java
 * field therefore leaves the wire keys unchanged.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class ItemCheckRequest extends BaseRequest {

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("sku")
    private String sku;

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
