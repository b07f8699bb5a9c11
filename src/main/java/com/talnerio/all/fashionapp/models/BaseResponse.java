/*
 * Gson reads the whole reply into this object through the @SerializedName keys, and no setters are
 * declared. A caller checks responseCode and the message strings first, then reads the nested
 * ResponseData for the payload.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * Common reply of most endpoints: {"responseCode", "responseMessage", "messages", "responseData"}.
 */
public class BaseResponse {
    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("messages")
    private String messages;

    /**
     * Stays null when the reply has no responseData key, so callers must check it before use.
     */
    @SerializedName("responseData")
    private ResponseData responseData;

    public int getResponseCode() { return responseCode; }
    public String getResponseMessage() { return responseMessage; }
    public String getMessages() { return messages; }
    public ResponseData getResponseData() { return responseData; }
}
