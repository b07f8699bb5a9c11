/*
 * Holds one medium carousel slide: the image path in banners and, when api texts were parsed, the
 * api text at the same index.
 */
package com.talnerio.all.fashionapp.models;

public class MediumImageCorouselData {

    String banners;
    String apitext;

    public String getBanners() {
        return banners;
    }

    public void setBanners(String banners) {
        this.banners = banners;
    }

    public String getApitext() {
        return apitext;
    }

    public void setApitext(String apitext) {
        this.apitext = apitext;
    }
}
