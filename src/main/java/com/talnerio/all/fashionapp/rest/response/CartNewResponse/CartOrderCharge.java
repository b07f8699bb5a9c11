/*
 * One order charge line with a title and a float amount. Gson leaves value at 0 when the key is
 * absent.
 */
package com.talnerio.all.fashionapp.rest.response.CartNewResponse;

import com.google.gson.annotations.SerializedName;

public class CartOrderCharge {
    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private float value;

    public String getTitle() { return title; }
    public float getValue() { return value; }
}
