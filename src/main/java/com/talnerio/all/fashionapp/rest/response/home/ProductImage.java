/*
 * Holds one entry of a product image list, with three URL strings read from the main, img_url and
 * zoom_url keys.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.SerializedName;

public class ProductImage {

    /**
     * Read from the main key; this class does not check that it matches either of the other two
     * URLs.
     */
    @SerializedName("main")
    private String firstImage;

    @SerializedName("img_url")
    private String path;

    @SerializedName("zoom_url")
    private String zoomUrl;

    public String getZoomUrl() {
        return zoomUrl;
    }

    public void setZoomUrl(String zoomUrl) {
        this.zoomUrl = zoomUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getZoomImage() {
        return path;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }
}
