package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

/**
 * Fields sent with every request that extends it.
 */
public class BaseRequest {
    @SerializedName("method")
    private String method;

    public void setMethod(String method) { this.method = method; }
}
