/*
 * Maps the "attributes" object of a product entry: price strings, a saving percentage, an offer
 * image URL, an offer tag and an out-of-stock display value, all filled by Gson through their
 * keys.
 */
package com.talnerio.all.fashionapp.rest.response.product_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductAttributes implements Serializable {

    /**
     * originalPrice, price, specialPrice, savingPercentage and displayIfOutOfStock have getters
     * but no setters, so in this class only Gson's reflective field writes fill them;
     * offerImageUrl and product_content_offer_tag can also be set in code.
     */
    @SerializedName("original_price")
    private String originalPrice;

    @SerializedName("price")
    private String price;

    @SerializedName("special_price")
    private String specialPrice;

    @SerializedName("max_saving_percentage")
    private String savingPercentage;

    @SerializedName("offer_image_url")
    private String offerImageUrl;

    @SerializedName("product_content_offer_tag")
    private String product_content_offer_tag;

    /**
     * Kept as a string, not a boolean, so callers compare its text.
     */
    @SerializedName("display_if_out_of_stock")
    private String displayIfOutOfStock;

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
