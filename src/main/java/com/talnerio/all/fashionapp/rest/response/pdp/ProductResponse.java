/*
 * Gson model of a product reply: a status string, a messages string and a Data object of this
 * package, each null when absent.
 */
package com.talnerio.all.fashionapp.rest.response.pdp;

import com.google.gson.annotations.SerializedName;

public class ProductResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("messages")
    private String messages;

    @SerializedName("data")
    private Data data;

    public String getStatus() { return status; }
    public String getMessages() { return messages; }
    public Data getData() { return data; }
}
