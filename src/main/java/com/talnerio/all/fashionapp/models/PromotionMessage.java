/*
 * Gson-mapped promotion record whose snake_case JSON keys, such as cms_key, from_date and to_date,
 * map onto camelCase fields through @SerializedName. The dates are kept as the raw strings from
 * the JSON. Nothing here parses or compares them, so any date check is left to the caller.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.SerializedName;

public class PromotionMessage {


    @SerializedName("cms_key")
    private String cmsKey;
    @SerializedName("from_date")
    private String fromDate;
    @SerializedName("name")
    private String name;
    @SerializedName("sticker")
    private String sticker;
    @SerializedName("to_date")
    private String toDate;


    public PromotionMessage(String cmsKey, String fromDate, String name, String sticker, String toDate) {
        this.cmsKey = cmsKey;
        this.fromDate = fromDate;
        this.name = name;
        this.sticker = sticker;
        this.toDate = toDate;
    }

    /**
     * Leaves every field null, and Gson then fills only the keys present in the JSON.
     */
    public PromotionMessage() {
    }

    public String getCmsKey() {
        return cmsKey;
    }

    public void setCmsKey(String cmsKey) {
        this.cmsKey = cmsKey;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSticker() {
        return sticker;
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

}
