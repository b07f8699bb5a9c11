/*
 * Middle layer of BaseResponse: status and message text beside a Data payload. The keys "message"
 * and "messages" map to separate fields, so each one lands in its own field.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.SerializedName;

public class ResponseData {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("messages")
    private String messages;

    @SerializedName("data")
    private Data data;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public String getMessages() { return messages; }
    public Data getData() { return data; }
}
