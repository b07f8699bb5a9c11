/*
 * Gathers the password fields into one setter-filled body: current_password with new_password and
 * password2, or otp, requestId and mobileNo alongside password. A caller sets only the fields its
 * call needs. The rest stay null and, unless Gson is set to serialize nulls, are left out of the
 * JSON.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class SetPasswordRequest {
    @SerializedName("new_password")
    private String new_password;

    @SerializedName("password2")
    private String password2;

    @SerializedName("current_password")
    private String current_password;

    @SerializedName("customer")
    private String customer;

    @SerializedName("password")
    private String password;

    @SerializedName("otp")
    private String otp;

    @SerializedName("requestId")
    private String requestId;

    @SerializedName("mobileNo")
    private String mobileNo;

    public void setNew_password(String new_password) { this.new_password = new_password; }
    public void setPassword2(String password2) { this.password2 = password2; }
    public void setCurrent_password(String current_password) { this.current_password = current_password; }
    public void setCustomer(String customer) { this.customer = customer; }
    public void setPassword(String password) { this.password = password; }
    public void setOtp(String otp) { this.otp = otp; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public void setMobileNo(String mobileNo) { this.mobileNo = mobileNo; }
}
