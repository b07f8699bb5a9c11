/*
 * Gson reads the gateway's status, amount and id. amount stays a String so its decimal text passes
 * on unchanged.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * The PayU gateway reply, sent on inside SendOrderRequest.
 */
public class OwnPayUResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("amount")
    private String amount;

    @SerializedName("id")
    private String id;

    public String getStatus() { return status; }
    public String getAmount() { return amount; }
    public String getId() { return id; }
}
