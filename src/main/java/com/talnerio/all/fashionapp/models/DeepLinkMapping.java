/*
 * Gson-read pair that ties a link string to a category id, read back only through getters.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.SerializedName;

public class DeepLinkMapping {
    @SerializedName("link")
    private String link;

    @SerializedName("categoryId")
    private String categoryId;

    public String getLink() { return link; }
    public String getCategoryId() { return categoryId; }
}
