/*
 * Maps the reply of the version check: responseData wraps a status, a message and a list of
 * models.Data entries. Only getters exist, so Gson fills the fields by reflection, and any key
 * missing from the JSON leaves its field null.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;
import com.talnerio.all.fashionapp.models.Data;

import java.util.List;

/**
 * Reply of ApiInterface.getVersion: the app versions the backend accepts.
 */
public class VersionCheckResponse {
    @SerializedName("responseData")
    private ResponseData responseData;

    public ResponseData getResponseData() { return responseData; }

    public static class ResponseData {
        @SerializedName("status")
        private String status;

        @SerializedName("message")
        private String message;

        @SerializedName("data")
        private List<Data> data;

        public String getStatus() { return status; }
        public String getMessage() { return message; }
        public List<Data> getData() { return data; }
    }
}
