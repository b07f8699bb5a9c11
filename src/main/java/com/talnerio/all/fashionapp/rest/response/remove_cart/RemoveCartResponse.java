/*
 * Extends BaseResponse with one "metadata" field whose type is the Metadata class nested in
 * CartNewResponse, so a remove-cart reply carries that same metadata shape.
 */
package com.talnerio.all.fashionapp.rest.response.remove_cart;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.talnerio.all.fashionapp.rest.response.CartNewResponse.Metadata;
import com.google.gson.annotations.SerializedName;

public class RemoveCartResponse extends BaseResponse {

    @SerializedName("metadata")
    private Metadata metaData;

    public Metadata getMetaData() {
        return metaData;
    }

    public void setMetaData(Metadata metaData) {
        this.metaData = metaData;
    }
}
