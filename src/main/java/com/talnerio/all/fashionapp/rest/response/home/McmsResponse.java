/*
 * Gson model of a layout reply: responseData holds status and message strings and a data block
 * whose layouts key fills a list of Layout entries. Any level whose key is missing stays null, so
 * readers check responseData, then data, before taking the list.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class McmsResponse {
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
            @SerializedName("layouts")
            private List<Layout> layouts;

            public List<Layout> getLayouts() { return layouts; }
        }
    }
}
