/*
 * Maps one product entry of a product-list reply, filled by Gson through the @SerializedName keys
 * on its fields. Prices arrive as strings, images and simple variants as lists of ImagesItem and
 * Simple, and extra price data as a nested ProductAttributes. Each getter and setter reads or
 * replaces its field directly, so lists are handed out and stored by reference, and changes made
 * through a getter's list show up on this object.
 */
package com.talnerio.all.fashionapp.rest.response.product_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Data implements Serializable {

    @SerializedName("addtional_images")
    private String additionalImage;

    @SerializedName("brand")
    private String brand;

    /**
     * Protected rather than private, so subclasses can reach the image list without the accessors;
     * it stays null when the reply has no "image_list" key.
     */
    @SerializedName("image_list")
    protected ArrayList<ImagesItem> imagesItems;

    /**
     * Prices are kept as raw strings and never parsed here, so callers must convert them and
     * handle null or non-numeric text.
     */
    @SerializedName("max_price")
    private String maxPrice;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private String price;

    @SerializedName("attributes")
    private ProductAttributes productAttributes;

    /**
     * Despite the name this is an ArrayList of Simple entries read from "simples", not a map.
     */
    @SerializedName("simples")
    private ArrayList<Simple> simplesHashMap;

    @SerializedName("sku")
    private String sku;

    @SerializedName("special_price")
    private String specialPrice;

    @SerializedName("url")
    private String url;

    @SerializedName("wishList")
    private WishList wishlist;

    private boolean setSelected;

    /**
     * A primitive, so a reply without "soldout" leaves it false rather than null.
     */
    @SerializedName("soldout")
    private boolean soldout;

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

    public ArrayList<ImagesItem> getImagesItems() {
        return imagesItems;
    }

    public void setImagesItems(ArrayList<ImagesItem> imagesItems) {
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

    public boolean isSoldout() {
        return soldout;
    }

    public void setSoldout(boolean soldout) {
        this.soldout = soldout;
    }
}
