/*
 * Holds the URLs of one product image as read by Gson from "img_url", "zoom_url" and "main".
 */
package com.talnerio.all.fashionapp.rest.response.product_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImagesItem implements Serializable {

    @SerializedName("img_url")
    private String path;

    @SerializedName("zoom_url")
    private String zoomUrl;

    @SerializedName("main")
    private String firstImage;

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

    /**
     * Returns the "img_url" value held in path, the same as getPath; the "zoom_url" value comes
     * from getZoomUrl.
     */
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
