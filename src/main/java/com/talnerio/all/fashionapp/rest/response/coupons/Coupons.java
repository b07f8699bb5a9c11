/*
 * Maps a coupon list: a top-level responseMessage next to responseData, whose data list holds each
 * coupon's name, description and expiry date as strings. Each coupon also carries a setSelected
 * flag. It is read from the JSON key of that name and can be changed through its setter, so a
 * selection can be recorded on the parsed objects.
 */
package com.talnerio.all.fashionapp.rest.response.coupons;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Coupons {
    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("responseData")
    private ResponseData responseData;

    public String getResponseMessage() { return responseMessage; }
    public ResponseData getResponseData() { return responseData; }

    public static class ResponseData {
        @SerializedName("data")
        private List<Data> data;

        public List<Data> getData() { return data; }

        public static class Data {
            @SerializedName("couponName")
            private String couponName;

            @SerializedName("couponDescription")
            private String couponDescription;

            /**
             * The expiry date is left as text; nothing here parses or compares it.
             */
            @SerializedName("expiryDate")
            private String expiryDate;

            @SerializedName("setSelected")
            private boolean setSelected;

            public String getCouponName() { return couponName; }
            public String getCouponDescription() { return couponDescription; }
            public String getExpiryDate() { return expiryDate; }
            public boolean getSetSelected() { return setSelected; }
            public void setSetSelected(boolean setSelected) { this.setSelected = setSelected; }
        }
    }
}
