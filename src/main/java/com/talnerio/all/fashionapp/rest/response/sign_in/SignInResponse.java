/*
 * Extends the shared base response with two Gson-filled parts, the responseData object and a
 * sign-in Metadata block, each with a plain getter and setter.
 */
package com.talnerio.all.fashionapp.rest.response.sign_in;

import com.talnerio.all.fashionapp.models.ResponseData;
import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class SignInResponse extends BaseResponse {

    @SerializedName("responseData")
    private ResponseData responseData;
    /**
     * Has no SerializedName, so under Gson's default naming it is read from the JSON key
     * "metadata".
     */
    private Metadata metadata;
    public void setMetadata(Metadata metadata){
        this.metadata = metadata;
    }

    public Metadata getMetadata(){
        return metadata;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }
}
