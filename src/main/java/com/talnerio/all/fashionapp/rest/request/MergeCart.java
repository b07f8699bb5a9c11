/*
 * Pairs a guest id with a customer id. The values are fixed at construction, since the class has
 * no setters or getters.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MergeCart {
    @SerializedName("guestId")
    @Expose
    private String guestId;

    @SerializedName("customerId")
    @Expose
    private String customerId;

    public MergeCart(String guestId, String customerId) {
        this.guestId = guestId;
        this.customerId = customerId;
    }


}
