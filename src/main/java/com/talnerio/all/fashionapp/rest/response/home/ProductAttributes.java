/*
 * Holds the attributes object of a product, with price, stock-display, saving and offer values as
 * strings. Only offerImageUrl and product_content_offer_tag have setters, so the other five fields
 * get values only when Gson fills them from JSON and stay unchangeable from other code.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.SerializedName;

public class ProductAttributes {

    @SerializedName("price")
    private String price;

    @SerializedName("display_if_out_of_stock")
    private String displayIfOutOfStock;

    @SerializedName("original_price")
    private String originalPrice;

    @SerializedName("special_price")
    private String specialPrice;

    /**
     * Read from max_saving_percentage and returned as text by getSavingPercentage; no percentage
     * is computed from the prices here.
     */
    @SerializedName("max_saving_percentage")
    private String savingPercentage;

    @SerializedName("product_content_offer_tag")
    private String product_content_offer_tag;

    @SerializedName("offer_image_url")
    private String offerImageUrl;

    public String getDisplayIfOutOfStock() {
        return displayIfOutOfStock;
    }

    public String getOfferImageUrl() {
        return offerImageUrl;
    }

    public void setOfferImageUrl(String offerImageUrl) {
        this.offerImageUrl = offerImageUrl;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_content_offer_tag() {
        return product_content_offer_tag;
    }

    public void setProduct_content_offer_tag(String product_content_offer_tag) {
        this.product_content_offer_tag = product_content_offer_tag;
    }

    public String getSavingPercentage() {
        return savingPercentage;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }
}
