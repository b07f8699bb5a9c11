/*
 * Gson model of a paged order list: responseData wraps status and message strings and a Data block
 * with a list of Result entries and the total page count. Missing levels stay null.
 */
package com.talnerio.all.fashionapp.rest.response.orders;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderResponse {
    @SerializedName("responseData")
    private ResponseData responseData;

    public ResponseData getResponseData() { return responseData; }

    public static class ResponseData {
        @SerializedName("status")
        private String status;

        @SerializedName("message")
        private String message;

        @SerializedName("data")
        private Data data;

        public String getStatus() { return status; }
        public String getMessage() { return message; }
        public Data getData() { return data; }

        public static class Data {
            @SerializedName("results")
            private ArrayList<Result> results;

            /**
             * A missing totalPages key reads as 0, the same as a reply reporting no pages.
             */
            @SerializedName("totalPages")
            private int totalPages;

            public ArrayList<Result> getResults() { return results; }
            public int getTotalPages() { return totalPages; }
        }
    }
}
