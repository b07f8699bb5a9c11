/*
 * Mutable holder for four strings of a large image carousel. It has no @SerializedName keys, so if
 * Gson reads it, the JSON keys must equal the field names.
 */
package com.talnerio.all.fashionapp.models;

public class LargeImageCorouselData {
    private String banners;
    private String titles;
    private String details;
    private String apitext;

    public String getBanners() { return banners; }
    public void setBanners(String banners) { this.banners = banners; }
    public String getTitles() { return titles; }
    public void setTitles(String titles) { this.titles = titles; }
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
    public String getApitext() { return apitext; }
    public void setApitext(String apitext) { this.apitext = apitext; }
}
