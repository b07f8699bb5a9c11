/*
 * Gson model of a validation reply: responseData wraps status and message strings and a Data block
 * with an int isValidVpa and the payer account name. Levels stay null when their keys are missing.
 */
package com.talnerio.all.fashionapp.rest.response.validate_vpa;

import com.google.gson.annotations.SerializedName;

public class ValidateVpaResponse {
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
            /**
             * An int rather than a boolean, and a missing key reads as 0.
             */
            @SerializedName("isValidVpa")
            private int isValidVpa;

            @SerializedName("payerAccountName")
            private String payerAccountName;

            public int getIsValidVpa() { return isValidVpa; }
            public String getPayerAccountName() { return payerAccountName; }
        }
    }
}
