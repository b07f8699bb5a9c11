/*
 * Carries the sign-up body, set field by field. Its keys mix snake_case (mobile_number,
 * request_id) with camelCase (deviceType, cartId). The key "request_id" differs from the
 * "requestId" used by the OTP sign-in and password bodies, so copy key names exactly.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class SignUpRequest {
    @SerializedName("mobile_number")
    private String mobile_number;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("request_id")
    private String request_id;

    @SerializedName("otp")
    private String otp;

    @SerializedName("cartId")
    private String cartId;

    public void setMobile_number(String mobile_number) { this.mobile_number = mobile_number; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public void setRequest_id(String request_id) { this.request_id = request_id; }
    public void setOtp(String otp) { this.otp = otp; }
    public void setCartId(String cartId) { this.cartId = cartId; }
}
