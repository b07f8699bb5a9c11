/*
 * Request body for a product list query, turned into JSON by Gson through the @SerializedName
 * keys. One constructor fills only skus. The other fills the category, customer, sort, direction,
 * store, paging and filter fields and leaves skus null. Page number and page size travel as
 * strings, so no numeric range is checked here. A default Gson omits null fields, so anything a
 * constructor left unset is simply absent from the JSON.
 */
package com.talnerio.all.fashionapp.models;

import com.talnerio.all.fashionapp.rest.request.filters.FilterRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductListModel {

    @SerializedName("categoryId")
    @Expose
    private  String categoryId;
    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("sort")
    @Expose
    private  String sort;
    @SerializedName("dir")
    @Expose
    private String dir;
    @SerializedName("storeCode")
    @Expose
    private String storeCode;
    @SerializedName("pageNo")
    @Expose
    private String pageNo;
    @SerializedName("perPage")
    @Expose
    private String perPage;
    @SerializedName("excludeOutOfStock")
    private String excludeOutOfStock;
    @SerializedName("filters")
    @Expose
    private ArrayList<FilterRequest> filters = null;

    @SerializedName("skus")
    @Expose
    private String skus;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPerPage() {
        return perPage;
    }

    public void setPerPage(String perPage) {
        this.perPage = perPage;
    }

    public ArrayList<FilterRequest> getFilters() {
        return filters;
    }

    public void setFilters(ArrayList<FilterRequest> filters) {
        this.filters = filters;
    }

    public String getSkus() {
        return skus;
    }

    public void setSkus(String skus) {
        this.skus = skus;
    }

    public ProductListModel(String skus){
        this.skus=skus;
    }

    /**
     * Stores the filters list reference itself, so changes made to that list after construction
     * still reach the request.
     */
    public ProductListModel(String categoryId, String customerId, String sort, String dir, String storeCode, String pageNo, String perPage, ArrayList<FilterRequest> filters) {
        this.categoryId = categoryId;
        this.customerId = customerId;
        this.sort = sort;
        this.dir = dir;
        this.storeCode = storeCode;
        this.pageNo = pageNo;
        this.perPage = perPage;
        this.filters = filters;
    }

    public String getExcludeOutOfStock() {
        return excludeOutOfStock;
    }

    public void setExcludeOutOfStock(String excludeOutOfStock) {
        this.excludeOutOfStock = excludeOutOfStock;
    }
}
