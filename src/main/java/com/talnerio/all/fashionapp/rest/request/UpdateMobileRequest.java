/*
 * Pairs a customer id with a new mobile number, sent under the keys "cid" and "mobile".
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class UpdateMobileRequest {
    @SerializedName("cid")
    private String cid;

    @SerializedName("mobile")
    private String mobile;

    public void setCid(String cid) { this.cid = cid; }
    public void setMobile(String mobile) { this.mobile = mobile; }
}
