/*
 * Wraps a cart update reply: the base response fields plus a metadata block typed as the Metadata
 * class from the CartNewResponse package, not the sign-in one.
 */
package com.talnerio.all.fashionapp.rest.response.update_cart;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.talnerio.all.fashionapp.rest.response.CartNewResponse.Metadata;
import com.google.gson.annotations.SerializedName;

public class UpdateCartResponse extends BaseResponse{

    @SerializedName("metadata")
    private Metadata metadata;

    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * Gson writes the field directly, so this setter's spelling does not affect parsing, and code
     * that sets the value uses setMetaData while code that reads it uses getMetadata.
     */
    public void setMetaData(Metadata metaData) {
        this.metadata = metaData;
    }
}
