/*
 * Body of both FuturePay account calls, with mobile as its only key.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class FuturePayRequest {
    @SerializedName("mobile")
    private String mobile;

    public void setMobile(String mobile) { this.mobile = mobile; }
}
