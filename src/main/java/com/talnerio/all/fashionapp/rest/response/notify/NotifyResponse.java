/*
 * Gson model whose top-level status is a boolean, next to message, errorDescription and an
 * optional responseData block with string status and message.
 */
package com.talnerio.all.fashionapp.rest.response.notify;

import com.google.gson.annotations.SerializedName;

/**
 * Read both flat (status, message) and wrapped (responseData).
 */
public class NotifyResponse {
    /**
     * A missing status key leaves false, so false can also mean the reply used only the wrapped
     * form; check responseData too.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("errorDescription")
    private String errorDescription;

    @SerializedName("responseData")
    private ResponseData responseData;

    public boolean isStatus() { return status; }
    public String getMessage() { return message; }
    public String getErrorDescription() { return errorDescription; }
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
