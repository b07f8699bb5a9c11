/*
 * Adds one metadata object to the inherited messages, session and success fields; Gson fills it
 * from the metadata key, and it stays null when that key is absent.
 */
package com.talnerio.all.fashionapp.rest.response.CartNewResponse;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class CartNewResponse extends BaseResponse {

    @SerializedName("metadata")
    private Metadata mMetadata;

    public Metadata getMetadata() {
        return mMetadata;
    }

    public void setMetadata(Metadata mMetadata) {
        this.mMetadata = mMetadata;
    }

}
