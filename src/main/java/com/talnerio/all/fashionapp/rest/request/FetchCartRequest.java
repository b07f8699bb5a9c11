/*
 * JSON model of a cart fetch, with setters only. ApiInterface.fetchCart has no form field for
 * pincode.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class FetchCartRequest {
    @SerializedName("cid")
    private String cid;

    @SerializedName("userType")
    private String userType;

    @SerializedName("coupon")
    private String coupon;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("pincode")
    private String pincode;

    public void setCid(String cid) { this.cid = cid; }
    public void setUserType(String userType) { this.userType = userType; }
    public void setCoupon(String coupon) { this.coupon = coupon; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public void setPincode(String pincode) { this.pincode = pincode; }
}
