/*
 * Gson reads one CMS block's metadata and its nested Content from a page reply, and both are read
 * back only through getters. Every value, position and end_date included, is text. A missing
 * "content" key leaves getContent() null.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

/**
 * A CMS block of a page reply (models.Data.results).
 */
public class CMSData {
    @SerializedName("type_name")
    private String type_name;

    @SerializedName("position")
    private String position;

    @SerializedName("type")
    private String type;

    @SerializedName("revision")
    private String revision;

    /**
     * Held as raw text and never parsed here.
     */
    @SerializedName("end_date")
    private String end_date;

    @SerializedName("cms_key")
    private String cms_key;

    @SerializedName("content")
    private Content content;

    public String getType_name() { return type_name; }
    public String getPosition() { return position; }
    public String getType() { return type; }
    public String getRevision() { return revision; }
    public String getEnd_date() { return end_date; }
    public String getCms_key() { return cms_key; }
    public Content getContent() { return content; }

    /**
     * Static, so Gson creates each Content on its own without a CMSData instance.
     */
    public static class Content {
        @SerializedName("text")
        private String text;

        @SerializedName("banner")
        private String banner;

        @SerializedName("api_text")
        private String api_text;

        public String getText() { return text; }
        public String getBanner() { return banner; }
        public String getApi_text() { return api_text; }
    }
}
