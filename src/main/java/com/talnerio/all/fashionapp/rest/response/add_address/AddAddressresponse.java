/*
 * Maps the reply to an add-address request: Gson fills "metadata" with the address fields and
 * "responseData" with the shared ResponseData model, alongside anything BaseResponse declares.
 */
package com.talnerio.all.fashionapp.rest.response.add_address;

import com.talnerio.all.fashionapp.models.ResponseData;
import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class AddAddressresponse extends BaseResponse{

    @SerializedName("metadata")
    private Metadata mMetadata;

    @SerializedName("responseData")
    private ResponseData responseData;

    public ResponseData getResponseData() { return responseData; }

    public Metadata getMetadata() {
        return mMetadata;
    }

    public void setMetadata(Metadata metadata) {
        mMetadata = metadata;
    }

}
