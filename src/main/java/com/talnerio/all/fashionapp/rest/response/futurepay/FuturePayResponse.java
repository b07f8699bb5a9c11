/*
 * Maps a reply whose "message" is an object rather than text. Message holds a status flag,
 * linkedwallet as an int and availableBalance as a string.
 */
package com.talnerio.all.fashionapp.rest.response.futurepay;

import com.google.gson.annotations.SerializedName;

public class FuturePayResponse {
    @SerializedName("responseData")
    private ResponseData responseData;

    public ResponseData getResponseData() { return responseData; }

    public static class ResponseData {
        @SerializedName("status")
        private String status;

        /**
         * Typed as Message, so a reply where "message" is a plain string fails to parse instead of
         * yielding text.
         */
        @SerializedName("message")
        private Message message;

        public String getStatus() { return status; }
        public Message getMessage() { return message; }
    }

    /**
     * "message" is an object here.
     */
    public static class Message {
        @SerializedName("status")
        private boolean status;

        @SerializedName("linkedwallet")
        private int linkedwallet;

        @SerializedName("availableBalance")
        private String availableBalance;

        public boolean isStatus() { return status; }
        public int getLinkedwallet() { return linkedwallet; }
        public String getAvailableBalance() { return availableBalance; }
    }
}
