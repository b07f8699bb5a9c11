/*
 * Represents one cart entry as Gson reads it from JSON: each @SerializedName key fills the
 * matching field by reflection, and the nested attributes object becomes an Attributes instance.
 * Most values are Strings, so prices, discounts, quantity, stock and subtotal come back as text to
 * parse. The two flags are Boolean wrappers and the freebie field is an untyped Object. Absent
 * keys leave fields null. The cart metadata holds these objects as the values of its cartItems
 * map, keyed by string.
 */
package com.talnerio.all.fashionapp.rest.response.CartNewResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItems {
    @SerializedName("attributes")
    private Attributes mAttributes;
    @SerializedName("brand")
    private String mBrand;
    @SerializedName("cart_rule_discount")
    private String mCartRuleDiscount;
    /**
     * Gson builds this list from a JSON array; it is null rather than empty when the key is
     * missing, so check for null before iterating.
     */
    @SerializedName("cart_rule_display_names")
    private List<String> mCartRuleDisplayNames;
    @SerializedName("color")
    private String mColor;
    @SerializedName("configId")
    private String mConfigId;
    @SerializedName("configSku")
    private String mConfigSku;
    @SerializedName("delivery_time_text")
    private String mDeliveryTimeText;
    @SerializedName("discount")
    private String mDiscount;
    @SerializedName("display_if_out_of_stock")
    private String mDisplayIfOutOfStock;
    @SerializedName("display_url_if_out_of_stock")
    private String mDisplayUrlIfOutOfStock;
    /**
     * A Boolean wrapper, so it is null when the key is absent, and unboxing it in a condition such
     * as if (getGiftimageset()) then throws NullPointerException; Boolean.TRUE.equals(...) treats
     * null as false.
     */
    @SerializedName("giftimageset")
    private Boolean mGiftimageset;
    @SerializedName("img_url")
    private String mImgUrl;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a String, a Double for any
     * number, a Boolean, or a map or list for nested JSON. Callers must check its type with
     * instanceof before using it.
     */
    @SerializedName("isFreebie")
    private Object mIsFreebie;
    @SerializedName("max_display_stock")
    private String mMaxDisplayStock;
    @SerializedName("name")
    private String mName;
    /**
     * Read from the price key but exposed as getUnitPrice and setUnitPrice; the same key also
     * appears inside Attributes, and the two copies are independent.
     */
    @SerializedName("price")
    private String mPrice;
    @SerializedName("quantity")
    private String mQuantity;
    @SerializedName("saving")
    private String mSaving;
    @SerializedName("simpleSku")
    private String mSimpleSku;
    @SerializedName("size")
    private String mSize;
    /**
     * Follows the same null rule as the gift image flag: a missing soldout key leaves this null,
     * not false.
     */
    @SerializedName("soldout")
    private Boolean mSoldout;
    /**
     * Held as text like the unit price; nothing here derives it from price and quantity, so it
     * holds whatever the server sent.
     */
    @SerializedName("subTotal")
    private String mSubTotal;
    @SerializedName("url")
    private String mUrl;
    private String cartItemFullSku;
    @SerializedName("special_price")
    private String specialPrice;
    @SerializedName("stock")
    private String stock;

    public String getBrand() {
        return mBrand;
    }

    public void setBrand(String mBrand) {
        this.mBrand = mBrand;
    }

    public String getCartRuleDiscount() {
        return mCartRuleDiscount;
    }

    public void setCartRuleDiscount(String mCartRuleDiscount) {
        this.mCartRuleDiscount = mCartRuleDiscount;
    }

    public List<String> getCartRuleDisplayNames() {
        return mCartRuleDisplayNames;
    }

    public void setCartRuleDisplayNames(List<String> mCartRuleDisplayNames) {
        this.mCartRuleDisplayNames = mCartRuleDisplayNames;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String mColor) {
        this.mColor = mColor;
    }

    public String getConfigId() {
        return mConfigId;
    }

    public void setConfigId(String mConfigId) {
        this.mConfigId = mConfigId;
    }

    public String getConfigSku() {
        return mConfigSku;
    }

    public void setConfigSku(String mConfigSku) {
        this.mConfigSku = mConfigSku;
    }

    public String getDeliveryTimeText() {
        return mDeliveryTimeText;
    }

    public void setDeliveryTimeText(String mDeliveryTimeText) {
        this.mDeliveryTimeText = mDeliveryTimeText;
    }

    public String getDiscount() {
        return mDiscount;
    }

    public void setDiscount(String mDiscount) {
        this.mDiscount = mDiscount;
    }

    public String getDisplayIfOutOfStock() {
        return mDisplayIfOutOfStock;
    }

    public void setDisplayIfOutOfStock(String mDisplayIfOutOfStock) {
        this.mDisplayIfOutOfStock = mDisplayIfOutOfStock;
    }

    public String getDisplayUrlIfOutOfStock() {
        return mDisplayUrlIfOutOfStock;
    }

    public void setDisplayUrlIfOutOfStock(String mDisplayUrlIfOutOfStock) {
        this.mDisplayUrlIfOutOfStock = mDisplayUrlIfOutOfStock;
    }

    public Boolean getGiftimageset() {
        return mGiftimageset;
    }

    public void setGiftimageset(Boolean mGiftimageset) {
        this.mGiftimageset = mGiftimageset;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public Object getIsFreebie() {
        return mIsFreebie;
    }

    public void setIsFreebie(Object mIsFreebie) {
        this.mIsFreebie = mIsFreebie;
    }

    public String getMaxDisplayStock() {
        return mMaxDisplayStock;
    }

    public void setMaxDisplayStock(String mMaxDisplayStock) {
        this.mMaxDisplayStock = mMaxDisplayStock;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * Returns the price field under the unit-price name; no multiplication by quantity happens
     * here.
     */
    public String getUnitPrice() {
        return mPrice;
    }

    public void setUnitPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String mQuantity) {
        this.mQuantity = mQuantity;
    }

    public String getSaving() {
        return mSaving;
    }

    public void setSaving(String mSaving) {
        this.mSaving = mSaving;
    }

    public String getSimpleSku() {
        return mSimpleSku;
    }

    public void setSimpleSku(String mSimpleSku) {
        this.mSimpleSku = mSimpleSku;
    }

    public String getSize() {
        return mSize;
    }

    public void setSize(String mSize) {
        this.mSize = mSize;
    }

    public Boolean getSoldout() {
        return mSoldout;
    }

    public void setSoldout(Boolean mSoldout) {
        this.mSoldout = mSoldout;
    }

    public String getSubTotal() {
        return mSubTotal;
    }

    public void setSubTotal(String mSubTotal) {
        this.mSubTotal = mSubTotal;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getCartItemFullSku() {
        return cartItemFullSku;
    }

    public void setCartItemFullSku(String cartItemFullSku) {
        this.cartItemFullSku = cartItemFullSku;
    }

    /**
     * Returns the nested Attributes object itself, not a copy, so any change made through it is
     * seen by everything holding this item; it is null when the JSON has no attributes key.
     */
    public Attributes getmAttributes() {
        return mAttributes;
    }

    public void setmAttributes(Attributes mAttributes) {
        this.mAttributes = mAttributes;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    /**
     * Text kept apart from max_display_stock; neither value is compared with quantity here.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
