/*
 * Maps one home-page component object from JSON. It holds media URLs, a start and end time,
 * redirection targets, filters, nested product and API-data lists and other settings, each behind
 * a getter and setter. Values are stored exactly as read: nothing here parses the date strings,
 * splits the sku string or checks that the end follows the start. Gson fills nested types from the
 * matching keys, and a key absent from the JSON leaves its field null. toString gives a one-line
 * text form of most fields.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Component {

    @SerializedName("sort")
    private Sort sort;
    @Expose
    @SerializedName("applicable_platforms")
    private ApplicablePlatforms mApplicable_platforms;
    /**
     * Raw text with both times stored as sent; comparing them with the current time, or with each
     * other, needs parsing in the caller.
     */
    @Expose
    @SerializedName("start_date_time")
    private String start_date_time;
    @Expose
    @SerializedName("end_date_time")
    private String end_date_time;
    @Expose
    @SerializedName("media_url_desktop")
    private String media_url_desktop;
    @Expose
    @SerializedName("media_url_mobile")
    private String media_url_mobile;
    @Expose
    @SerializedName("alt_image")
    private String alt_image;
    @Expose
    @SerializedName("redirection_type")
    private String redirection_type;
    /**
     * Each redirection field is a separate nullable string, and this class does not check that any
     * of them is set for a given redirection_type.
     */
    @Expose
    @SerializedName("redirection_url_key")
    private String redirection_url_key;
    @Expose
    @SerializedName("redirection_category_id")
    private String redirection_category_id;
    /**
     * A single string, not a list; any splitting into separate SKUs is left to callers.
     */
    @Expose
    @SerializedName("redirection_skus")
    private String redirection_skus;

    /**
     * Null when the filters key is absent, while an empty JSON array gives an empty list, so
     * callers must handle both.
     */
    @Expose
    @SerializedName("filters")
    private List<Filter> mFilters;

    /**
     * Passed through as sent with no parsing, so its format is whatever the JSON holds.
     */
    @Expose
    @SerializedName("component_ratio")
    private String component_ratio;
    @Expose
    @SerializedName("component_data")
    private String component_data;
    @Expose
    @SerializedName("custom_api_name")
    private String custom_api_name;
    @Expose
    @SerializedName("custom_api_params")
    private CustomApiParam custom_api_params;
    @Expose
    @SerializedName("padding")
    private Padding padding;
    @Expose
    @SerializedName("product_carousel_header")
    private String product_carousel_header;
    /**
     * The array under product_carousel_skus is read as Product objects, so each element must be a
     * JSON object. A bare string element makes Gson throw JsonSyntaxException and the whole
     * response fails to parse.
     */
    @Expose
    @SerializedName("product_carousel_skus")
    private List<Product> mProductList;
    /**
     * Explicitly null so that a response without api_data leaves getApiData returning null, not an
     * empty list.
     */
    @Expose
    @SerializedName("api_data")
    private List<ApiData> apiData = null;

    public ApplicablePlatforms getApplicable_platforms() {
        return mApplicable_platforms;
    }

    public void setApplicable_platforms(ApplicablePlatforms mApplicable_platforms) {
        this.mApplicable_platforms = mApplicable_platforms;
    }

    public String getStart_date_time() {
        return start_date_time;
    }

    public void setStart_date_time(String start_date_time) {
        this.start_date_time = start_date_time;
    }

    public String getEnd_date_time() {
        return end_date_time;
    }

    public void setEnd_date_time(String end_date_time) {
        this.end_date_time = end_date_time;
    }

    public String getMedia_url_desktop() {
        return media_url_desktop;
    }

    public void setMedia_url_desktop(String media_url_desktop) {
        this.media_url_desktop = media_url_desktop;
    }

    public String getMedia_url_mobile() {
        return media_url_mobile;
    }

    public void setMedia_url_mobile(String media_url_mobile) {
        this.media_url_mobile = media_url_mobile;
    }

    public String getAlt_image() {
        return alt_image;
    }

    public void setAlt_image(String alt_image) {
        this.alt_image = alt_image;
    }

    public String getRedirection_type() {
        return redirection_type;
    }

    public void setRedirection_type(String redirection_type) {
        this.redirection_type = redirection_type;
    }

    public String getRedirection_url_key() {
        return redirection_url_key;
    }

    public void setRedirection_url_key(String redirection_url_key) {
        this.redirection_url_key = redirection_url_key;
    }

    public String getRedirection_category_id() {
        return redirection_category_id;
    }

    public void setRedirection_category_id(String redirection_category_id) {
        this.redirection_category_id = redirection_category_id;
    }

    public String getRedirection_skus() {
        return redirection_skus;
    }

    public void setRedirection_skus(String redirection_skus) {
        this.redirection_skus = redirection_skus;
    }

    public List<Filter> getFilters() {
        return mFilters;
    }

    public void setFilters(List<Filter> mFilters) {
        this.mFilters = mFilters;
    }

    public String getComponent_ratio() {
        return component_ratio;
    }

    public void setComponent_ratio(String component_ratio) {
        this.component_ratio = component_ratio;
    }

    public String getComponent_data() {
        return component_data;
    }

    public void setComponent_data(String component_data) {
        this.component_data = component_data;
    }

    public String getCustom_api_name() {
        return custom_api_name;
    }

    public void setCustom_api_name(String custom_api_name) {
        this.custom_api_name = custom_api_name;
    }

    public CustomApiParam getCustom_api_params() {
        return custom_api_params;
    }

    public void setCustom_api_params(CustomApiParam custom_api_params) {
        this.custom_api_params = custom_api_params;
    }

    public Padding getPadding() {
        return padding;
    }

    public void setPadding(Padding padding) {
        this.padding = padding;
    }

    /**
     * Reads and writes the same product_carousel_header field as the getProduct_carousel_header
     * and setProduct_carousel_header pair below, so a value set through either name is seen by
     * both.
     */
    public String getProduct_carousal_header() {
        return product_carousel_header;
    }

    public void setProduct_carousal_header(String product_carousel_header) {
        this.product_carousel_header = product_carousel_header;
    }

    public List<ApiData> getApiData() {
        return apiData;
    }

    public void setApiData(List<ApiData> apiData) {
        this.apiData = apiData;
    }

    public String getProduct_carousel_header() {
        return product_carousel_header;
    }

    public void setProduct_carousel_header(String product_carousel_header) {
        this.product_carousel_header = product_carousel_header;
    }

    public List<Product> getProductList() {
        return mProductList;
    }

    public void setProductList(List<Product> mProductList) {
        this.mProductList = mProductList;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    /**
     * Covers every field except sort. Nested objects print through their own toString. The string
     * fields, and also mFilters and custom_api_params, are wrapped in single quotes, so a null
     * there prints as 'null'.
     */
    @Override
    public String toString() {
        return "Component{" +
                "mApplicable_platforms=" + mApplicable_platforms +
                ", start_date_time='" + start_date_time + '\'' +
                ", end_date_time='" + end_date_time + '\'' +
                ", media_url_desktop='" + media_url_desktop + '\'' +
                ", media_url_mobile='" + media_url_mobile + '\'' +
                ", alt_image='" + alt_image + '\'' +
                ", redirection_type='" + redirection_type + '\'' +
                ", redirection_url_key='" + redirection_url_key + '\'' +
                ", redirection_category_id='" + redirection_category_id + '\'' +
                ", redirection_skus='" + redirection_skus + '\'' +
                ", mFilters='" + mFilters + '\'' +
                ", component_ratio='" + component_ratio + '\'' +
                ", component_data='" + component_data + '\'' +
                ", custom_api_name='" + custom_api_name + '\'' +
                ", custom_api_params='" + custom_api_params + '\'' +
                ", padding=" + padding +
                ", product_carousel_header='" + product_carousel_header + '\'' +
                ", mProductList=" + mProductList +
                ", apiData=" + apiData +
                '}';
    }

}
