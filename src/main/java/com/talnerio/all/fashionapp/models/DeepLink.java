/*
 * Holds the two lists of DeepLinkMapping entries that Gson reads from the filters and categories
 * keys. Either list is null when its key is absent, and the setters store the given list
 * reference.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeepLink {

    @SerializedName("filters")
    private List<DeepLinkMapping> filters;

    @SerializedName("categories")
    private List<DeepLinkMapping> categories;

    public List<DeepLinkMapping> getFilters() {
        return filters;
    }

    public void setFilters(List<DeepLinkMapping> filters) {
        this.filters = filters;
    }

    public List<DeepLinkMapping> getCategories() {
        return categories;
    }

    public void setCategories(List<DeepLinkMapping> categories) {
        this.categories = categories;
    }
}
