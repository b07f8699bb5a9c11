/*
 * Maps a coupon check reply with only a status string and a message, both null when their keys are
 * absent.
 */
package com.talnerio.all.fashionapp.rest.response.coupons;

import com.google.gson.annotations.SerializedName;

public class ValidateCoupon {
    @SerializedName("responseData")
    private ResponseData responseData;

    public ResponseData getResponseData() { return responseData; }

    public static class ResponseData {
        @SerializedName("status")
        private String status;

        @SerializedName("message")
        private String message;

        public String getStatus() { return status; }
        public String getMessage() { return message; }
    }
}
