/*
 * Wraps one saved-item response as Gson parses it. The data list carries the items, each a
 * DataItem, alongside an action name, a base URL, an item count and an md5 string from the same
 * response. Fields are bound by their JSON keys and stay null, or 0 for the count, when a key is
 * absent; the accessors are plain reads and writes.
 */
package com.talnerio.all.fashionapp.rest.response.saved_item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Metadata {

    @SerializedName("data")
    private List<DataItem> data;

    @SerializedName("action_name")
    private String actionName;

    @SerializedName("base_url")
    private String baseUrl;

    /**
     * This count is parsed separately from data, so it can differ from data.size(). Nothing here
     * keeps the two in step.
     */
    @SerializedName("wishlistitem_count")
    private int wishlistitemCount;

    @SerializedName("md5")
    private String md5;

    public void setData(List<DataItem> data) {
        this.data = data;
    }

    public List<DataItem> getData() {
        return data;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setWishlistitemCount(int wishlistitemCount) {
        this.wishlistitemCount = wishlistitemCount;
    }

    public int getWishlistitemCount() {
        return wishlistitemCount;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMd5() {
        return md5;
    }

    /**
     * Embeds data through List.toString, which calls each DataItem's own toString, and prints
     * 'null' when the list is absent.
     */
    @Override
    public String toString() {
        return
                "Metadata{" +
                        "data = '" + data + '\'' +
                        ",action_name = '" + actionName + '\'' +
                        ",base_url = '" + baseUrl + '\'' +
                        ",wishlistitem_count = '" + wishlistitemCount + '\'' +
                        ",md5 = '" + md5 + '\'' +
                        "}";
    }
}
