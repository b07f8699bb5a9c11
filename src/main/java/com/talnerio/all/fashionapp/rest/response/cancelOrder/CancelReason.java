/*
 * Maps a list of cancel reasons, each a description with a sap_cancel_id. Here status is a boolean
 * read through isStatus, while ReturnReason maps the same key as a string.
 */
package com.talnerio.all.fashionapp.rest.response.cancelOrder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CancelReason {
    @SerializedName("responseData")
    private ResponseData responseData;

    public ResponseData getResponseData() { return responseData; }

    public static class ResponseData {
        @SerializedName("status")
        private boolean status;

        @SerializedName("message")
        private String message;

        @SerializedName("data")
        private ArrayList<Data> data;

        public boolean isStatus() { return status; }
        public String getMessage() { return message; }
        public ArrayList<Data> getData() { return data; }

        public static class Data {
            @SerializedName("description")
            private String description;

            /**
             * The id arrives as a string and is kept unparsed.
             */
            @SerializedName("sap_cancel_id")
            private String sap_cancel_id;

            public String getDescription() { return description; }
            public String getSap_cancel_id() { return sap_cancel_id; }
        }
    }
}
