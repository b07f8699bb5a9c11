/*
 * Its only key is cid, so the body names a customer and nothing more.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class SavedItemsRequest {
    @SerializedName("cid")
    private String cid;

    public void setCid(String cid) { this.cid = cid; }
}
