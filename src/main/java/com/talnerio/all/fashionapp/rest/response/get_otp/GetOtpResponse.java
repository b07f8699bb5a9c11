/*
 * Extends BaseResponse with the object under the metadata key, read by Gson into the MetaData type
 * of this package.
 */
package com.talnerio.all.fashionapp.rest.response.get_otp;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class GetOtpResponse extends BaseResponse {
    @SerializedName("metadata")
    private MetaData metadata;

    public MetaData getMetadata() {
        return metadata;
    }

    public void setMetadata(MetaData metadata) {
        this.metadata = metadata;
    }

}
