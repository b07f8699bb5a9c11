/*
 * Extends BaseRequest, so its JSON carries method, cid and sku once setMethod is called.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class RemoveItemRequest extends BaseRequest {
    @SerializedName("cid")
    private String cid;

    @SerializedName("sku")
    private String sku;

    public void setCid(String cid) { this.cid = cid; }
    public void setSku(String sku) { this.sku = sku; }
}
