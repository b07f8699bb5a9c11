/*
 * Gson model of the saved-card reply: an int responseCode and a responseData block with its own
 * int status_code and a list of Datum cards. Both codes read 0 when their key is missing, and the
 * list stays null.
 */
package com.talnerio.all.fashionapp.rest.response.savecards;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedCardsResponse {
    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("responseData")
    private ResponseData responseData;

    public int getResponseCode() { return responseCode; }
    public ResponseData getResponseData() { return responseData; }

    public static class ResponseData {
        @SerializedName("status_code")
        private int status_code;

        @SerializedName("storeCardsList")
        private List<Datum> storeCardsList;

        public int getStatus_code() { return status_code; }
        public List<Datum> getStoreCardsList() { return storeCardsList; }
    }
}
