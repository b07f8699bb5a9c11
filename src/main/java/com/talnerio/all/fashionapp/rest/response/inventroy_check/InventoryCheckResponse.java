/*
 * Gson fills the "metadata" JSON object into a map from each string key to a list of Metadata
 * entries, exposed through a plain getter and setter.
 */
package com.talnerio.all.fashionapp.rest.response.inventroy_check;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class InventoryCheckResponse extends BaseResponse {

    @SerializedName("metadata")
    private HashMap<String, ArrayList<Metadata>> metadata;

    public HashMap<String, ArrayList<Metadata>> getMetadata() {
        return metadata;
    }

    public void setMetadata(HashMap<String, ArrayList<Metadata>> metadata) {
        this.metadata = metadata;
    }


}
