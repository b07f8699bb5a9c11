/*
 * Carries the phone number, one-time code and request id of an OTP sign-in. Each is set through
 * its own setter and is null until then.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class SignInOtpRequest {
    @SerializedName("phone_no")
    private String phone_no;

    @SerializedName("otp")
    private String otp;

    @SerializedName("requestId")
    private String requestId;

    public void setPhone_no(String phone_no) { this.phone_no = phone_no; }
    public void setOtp(String otp) { this.otp = otp; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
}
