/*
 * Gson reads the "metadata" JSON object as two map levels, where each outer string key leads to an
 * inner map of string keys to OrderSummary values.
 */
package com.talnerio.all.fashionapp.rest.response.my_order;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class FetchOrdersResponse extends BaseResponse {

    @SerializedName("metadata")
    private Map<String,HashMap<String,OrderSummary>> metadata;

    public Map<String, HashMap<String, OrderSummary>> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, HashMap<String, OrderSummary>> metadata) {
        this.metadata = metadata;
    }
}
