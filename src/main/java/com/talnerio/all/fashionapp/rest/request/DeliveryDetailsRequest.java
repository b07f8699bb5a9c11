/*
 * Pairs a pincode with a SKU. Without annotations, Gson uses the field names pincode and sku as
 * the JSON keys.
 */
package com.talnerio.all.fashionapp.rest.request;

public class DeliveryDetailsRequest extends BaseRequest {
    private String pincode;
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
