/*
 * Maps one product from JSON: its URL, sku, name, brand, prices, image list, attributes, simples
 * and wishlist. It also holds a selection flag that Gson never reads from JSON. Prices are kept as
 * strings exactly as sent. Nested ProductImage, ProductAttributes, Simple and WishList objects are
 * built by Gson from their keys, and a missing key leaves its field null.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product {

    @SerializedName("url")
    private String url;

    @SerializedName("sku")
    private String sku;

    @SerializedName("name")
    private String name;

    /**
     * Protected rather than private, so subclasses can read and replace the image list directly as
     * well as through the accessors.
     */
    @SerializedName("image_list")
    protected ArrayList<ProductImage> imagesItems;

    @SerializedName("addtional_images")
    private String additionalImage;

    /**
     * A primitive, so it is false when the soldout key is absent; a null in the JSON cannot be
     * told apart from false here.
     */
    @SerializedName("soldout")
    private boolean soldout;


   public boolean isSoldout() {
        return soldout;
    }

    public void setSoldout(boolean soldout) {
        this.soldout = soldout;
    }

    @SerializedName("brand")
    private String brand;

    /**
     * maxPrice, price and specialPrice are independent strings, and nothing here checks that
     * specialPrice is below price or parses any of them.
     */
    @SerializedName("max_price")
    private String maxPrice;

    @SerializedName("price")
    private String price;

    @SerializedName("special_price")
    private String specialPrice;

    /**
     * Read from the attributes key, and it carries its own price fields separate from the ones on
     * this object; nothing here keeps the two copies in step.
     */
    @SerializedName("attributes")
    private ProductAttributes productAttributes;

    /**
     * Holds a list, filled in array order from the JSON array under simples.
     */
    @SerializedName("simples")
    private ArrayList<Simple> simplesHashMap;

    @SerializedName("wishList")
    private WishList wishlist;

    private boolean setSelected;

    public String getAdditionalImage() {
        return additionalImage;
    }

    public void setAdditionalImage(String additionalImage) {
        this.additionalImage = additionalImage;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public ArrayList<ProductImage> getImagesItems() {
        return imagesItems;
    }

    public void setImagesItems(ArrayList<ProductImage> imagesItems) {
        this.imagesItems = imagesItems;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ProductAttributes getProductAttributes() {
        return productAttributes;
    }

    public void setProductAttributes(ProductAttributes productAttributes) {
        this.productAttributes = productAttributes;
    }

    public ArrayList<Simple> getSimplesHashMap() {
        return simplesHashMap;
    }

    public void setSimplesHashMap(ArrayList<Simple> simplesHashMap) {
        this.simplesHashMap = simplesHashMap;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WishList getWishlist() {
        return wishlist;
    }

    public void setWishlist(WishList wishlist) {
        this.wishlist = wishlist;
    }

    public boolean isSetSelected() {
        return setSelected;
    }

    public void setSetSelected(boolean setSelected) {
        this.setSelected = setSelected;
    }
}
