/*
 * Body for loginOtpInitiate: the mobile number, sent under the key mobileNo, and a sendOtpPreCheck
 * string.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class GetOtpRequest extends BaseRequest {

    @SerializedName("mobileNo")
    private String mobileNumber;

    /**
     * Kept as a String, so whatever text is set is sent as a JSON string. With Gson's default
     * settings, a null value is left out of the payload.
     */
    @SerializedName("sendOtpPreCheck")
    private String sendOtpPreCheck;


    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getSendOtpPreCheck() {
        return sendOtpPreCheck;
    }

    public void setSendOtpPreCheck(String sendOtpPreCheck) {
        this.sendOtpPreCheck = sendOtpPreCheck;
    }

}
