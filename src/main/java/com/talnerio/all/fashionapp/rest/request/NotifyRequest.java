/*
 * Body for the notifyMe call, holding a customer id and a simpleSku.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyRequest {

    @SerializedName("customerId")
    @Expose
    private String customerId;

    @SerializedName("simpleSku")
    @Expose
    private String simpleSku;

    public NotifyRequest(String customerId, String simpleSku) {
        this.customerId = customerId;
        this.simpleSku = simpleSku;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSimpleSku() {
        return simpleSku;
    }

    public void setSimpleSku(String simpleSku) {
        this.simpleSku = simpleSku;
    }

}
