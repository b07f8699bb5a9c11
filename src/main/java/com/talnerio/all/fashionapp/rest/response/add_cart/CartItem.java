/*
 * Maps one cart line from the cart replies, read mostly through getters after Gson fills it.
 * Prices and tax are doubles and quantity is an int, so a missing key reads as 0, while inventory
 * and delivery date stay strings. Two setters, for productSku and the sold-out flag, let a caller
 * change a line after parsing.
 */
package com.talnerio.all.fashionapp.rest.response.add_cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One line of the cart.
 */
public class CartItem {
    /**
     * The JSON carries "productSku" and "sku" as two separate keys, mapped to separate fields.
     */
    @SerializedName("productSku")
    private String productSku;

    @SerializedName("name")
    private String name;

    @SerializedName("brand")
    private String brand;

    @SerializedName("color")
    private String color;

    @SerializedName("image")
    private String image;

    @SerializedName("size")
    private String size;

    @SerializedName("url")
    private String url;

    @SerializedName("deliveryDate")
    private String deliveryDate;

    /**
     * A string, not a number, so comparing it with quantity requires parsing it first.
     */
    @SerializedName("availableInventory")
    private String availableInventory;

    @SerializedName("promotionDiscount")
    private List<String> promotionDiscount;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("paidPrice")
    private double paidPrice;

    @SerializedName("totalPrice")
    private double totalPrice;

    @SerializedName("taxAmount")
    private double taxAmount;

    /**
     * The key is spelled "orginalPrice" and must stay that way for Gson to match it. Changing the
     * spelling would leave the field at 0.
     */
    @SerializedName("orginalPrice")
    private double orginalPrice;

    /**
     * Read as getSku() and getmSku().
     */
    @SerializedName("sku")
    private String mSku;

    /**
     * Reads false when the key is missing, and setmSoldout can overwrite it after parsing.
     */
    @SerializedName("soldout")
    private boolean mSoldout;

    public String getProductSku() { return productSku; }
    public String getName() { return name; }
    public String getBrand() { return brand; }
    public String getColor() { return color; }
    public String getImage() { return image; }
    public String getSize() { return size; }
    public String getUrl() { return url; }
    public String getDeliveryDate() { return deliveryDate; }
    public String getAvailableInventory() { return availableInventory; }
    public List<String> getPromotionDiscount() { return promotionDiscount; }
    public int getQuantity() { return quantity; }
    public double getPaidPrice() { return paidPrice; }
    public double getTotalPrice() { return totalPrice; }
    public double getTaxAmount() { return taxAmount; }
    public double getOrginalPrice() { return orginalPrice; }

    public String getSku() { return mSku; }
    public String getmSku() { return mSku; }
    public void setProductSku(String productSku) { this.productSku = productSku; }
    public boolean getmSoldout() { return mSoldout; }
    public void setmSoldout(boolean soldout) { this.mSoldout = soldout; }
}
