/*
 * Body of ApiInterface.mcms. pageKey and pageType choose the page, and deviceType and customerId
 * go with them; fields left unset are not sent.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class McmsRequest {
    @SerializedName("pageKey")
    private String pageKey;

    @SerializedName("pageType")
    private String pageType;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("customerId")
    private String customerId;

    public void setPageKey(String pageKey) { this.pageKey = pageKey; }
    public void setPageType(String pageType) { this.pageType = pageType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
}
