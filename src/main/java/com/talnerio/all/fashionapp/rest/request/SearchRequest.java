/*
 * Carries a product search request for Gson to turn into JSON, with each field written under its
 * @SerializedName key. The constructor fills every field except excludeOutOfStock, which only its
 * setter sets. Numbers such as pageNo and perPage travel as strings.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;
import com.talnerio.all.fashionapp.rest.request.filters.FilterRequest;

import java.util.ArrayList;

/**
 * The body of ProductListModel with the search query in place of the category.
 */
public class SearchRequest {
    @SerializedName("sort")
    private String sort;

    @SerializedName("dir")
    private String dir;

    @SerializedName("storeCode")
    private String storeCode;

    @SerializedName("pageNo")
    private String pageNo;

    @SerializedName("perPage")
    private String perPage;

    /**
     * Each FilterRequest becomes one object in the JSON array. A null list appears in the JSON
     * only if the Gson instance is set to serialize nulls.
     */
    @SerializedName("filters")
    private ArrayList<FilterRequest> filters;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("query")
    private String query;

    @SerializedName("excludeOutOfStock")
    private String excludeOutOfStock;

    /**
     * Set after construction, or left null, in which case default Gson drops the key from the
     * body.
     */
    public void setExcludeOutOfStock(String excludeOutOfStock) { this.excludeOutOfStock = excludeOutOfStock; }

    public SearchRequest(String sort, String dir, String storeCode, String pageNo, String perPage, ArrayList<FilterRequest> filters, String customerId, String query) {
        this.sort = sort;
        this.dir = dir;
        this.storeCode = storeCode;
        this.pageNo = pageNo;
        this.perPage = perPage;
        this.filters = filters;
        this.customerId = customerId;
        this.query = query;
    }
}
