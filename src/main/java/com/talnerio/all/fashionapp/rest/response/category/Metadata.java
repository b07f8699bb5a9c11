/*
 * Top-level wrapper of the category response. It holds the action name, base URL, an md5 value and
 * the Data root of the category tree.
 */
package com.talnerio.all.fashionapp.rest.response.category;

import com.google.gson.annotations.SerializedName;

/**
 * This class is parsing all the response related to navigation category and sub category details
 *
 */
public class Metadata {

    @SerializedName("action_name")
    private String actionName;
    @SerializedName("base_url")
    private String baseUrl;
    /**
     * Holds the category tree. It is null if the response has no data key, so callers must check
     * it before reading children.
     */
    @SerializedName("data")
    private Data data;
    @SerializedName("md5")
    private String md5;

    /**
     * Explicit no-argument constructor, which Gson can use to create the instance before setting
     * fields.
     */
    public Metadata() {
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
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

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMd5() {
        return md5;
    }

}
