/*
 * Maps a list of return reasons, each a description with a sap_return_id. Its layout matches
 * CancelReason except that status is a string here.
 */
package com.talnerio.all.fashionapp.rest.response.cancelOrder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReturnReason {
    @SerializedName("responseData")
    private ResponseData responseData;

    public ResponseData getResponseData() { return responseData; }

    /**
     * Static nested classes let Gson build ResponseData and Data without an outer instance.
     */
    public static class ResponseData {
        @SerializedName("status")
        private String status;

        @SerializedName("message")
        private String message;

        @SerializedName("data")
        private ArrayList<Data> data;

        public String getStatus() { return status; }
        public String getMessage() { return message; }
        public ArrayList<Data> getData() { return data; }

        public static class Data {
            @SerializedName("description")
            private String description;

            /**
             * Kept as the string received, with no parsing into a number.
             */
            @SerializedName("sap_return_id")
            private String sap_return_id;

            public String getDescription() { return description; }
            public String getSap_return_id() { return sap_return_id; }
        }
    }
}
