/*
 * Holds one cart line's catalog details as Gson reads them from JSON. Gson matches each
 * @SerializedName key to its field by reflection, so it fills the object without calling the
 * setters. Every field is a String, so prices, percentages, quantity and the two special dates
 * reach callers as raw text that they must parse themselves. A key missing from the JSON leaves
 * its field null, and the getters return that null unchanged; the setters only overwrite a field
 * and check nothing.
 */
package com.talnerio.all.fashionapp.rest.response.CartNewResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reached through a cart item's attributes key; it has no logic of its own, so any checking or
 * conversion of these values happens in the code that reads it.
 */
public class Attributes {

    @SerializedName("catalog_shipment_type")
    private String mCatalogShipmentType;
    /**
     * Because the field is a String, Gson keeps a JSON number such as 20 as the text "20" instead
     * of rejecting it, so callers cannot assume whether a number or a string was sent.
     */
    @SerializedName("discount_percent")
    private String mDiscountPercent;
    @SerializedName("fk_catalog_shipment_type")
    private String mFkCatalogShipmentType;
    @SerializedName("id_catalog_simple")
    private String mIdCatalogSimple;
    @SerializedName("is_heavy")
    private String mIsHeavy;
    @SerializedName("maximum_discount")
    private String mMaximumDiscount;
    @SerializedName("original_price")
    private String mOriginalPrice;
    @SerializedName("pincode_group")
    private String mPincodeGroup;
    /**
     * Separate from the price that the enclosing cart item reads under the same JSON key; the two
     * come from different JSON objects, and nothing here keeps them equal.
     */
    @SerializedName("price")
    private String mPrice;
    @SerializedName("processing_time")
    private String mProcessingTime;
    @SerializedName("product_shipping_cost")
    private String mProductShippingCost;
    /**
     * Also text, so a quantity of 2 is held as "2" and must be parsed before any arithmetic; its
     * getter and setter sit at the end of the class.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("simple_plp_offerstickers_position")
    private String mSimplePlpOfferstickersPosition;
    @SerializedName("size")
    private String mSize;
    @SerializedName("size_position")
    private String mSizePosition;
    @SerializedName("sku")
    private String mSku;
    @SerializedName("sku_supplier_simple")
    private String mSkuSupplierSimple;
    /**
     * Both special date fields stay unparsed text with no format enforced here, so any date
     * comparison must first parse them in the format the server sends.
     */
    @SerializedName("special_from_date")
    private String mSpecialFromDate;
    @SerializedName("special_to_date")
    private String mSpecialToDate;
    @SerializedName("tax_percent")
    private String mTaxPercent;

    public String getCatalogShipmentType() {
        return mCatalogShipmentType;
    }

    public void setCatalogShipmentType(String mCatalogShipmentType) {
        this.mCatalogShipmentType = mCatalogShipmentType;
    }

    public String getDiscountPercent() {
        return mDiscountPercent;
    }

    public void setDiscountPercent(String mDiscountPercent) {
        this.mDiscountPercent = mDiscountPercent;
    }

    public String getFkCatalogShipmentType() {
        return mFkCatalogShipmentType;
    }

    public void setFkCatalogShipmentType(String mFkCatalogShipmentType) {
        this.mFkCatalogShipmentType = mFkCatalogShipmentType;
    }

    public String getIdCatalogSimple() {
        return mIdCatalogSimple;
    }

    public void setIdCatalogSimple(String mIdCatalogSimple) {
        this.mIdCatalogSimple = mIdCatalogSimple;
    }

    /**
     * Returns text, not a boolean, so any true or false test depends on the caller's own
     * comparison.
     */
    public String getIsHeavy() {
        return mIsHeavy;
    }

    public void setIsHeavy(String mIsHeavy) {
        this.mIsHeavy = mIsHeavy;
    }

    public String getMaximumDiscount() {
        return mMaximumDiscount;
    }

    public void setMaximumDiscount(String mMaximumDiscount) {
        this.mMaximumDiscount = mMaximumDiscount;
    }

    public String getOriginalPrice() {
        return mOriginalPrice;
    }

    public void setOriginalPrice(String mOriginalPrice) {
        this.mOriginalPrice = mOriginalPrice;
    }

    public String getPincodeGroup() {
        return mPincodeGroup;
    }

    public void setPincodeGroup(String mPincodeGroup) {
        this.mPincodeGroup = mPincodeGroup;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getProcessingTime() {
        return mProcessingTime;
    }

    public void setProcessingTime(String mProcessingTime) {
        this.mProcessingTime = mProcessingTime;
    }

    public String getProductShippingCost() {
        return mProductShippingCost;
    }

    public void setProductShippingCost(String mProductShippingCost) {
        this.mProductShippingCost = mProductShippingCost;
    }

    public String getSimplePlpOfferstickersPosition() {
        return mSimplePlpOfferstickersPosition;
    }

    public void setSimplePlpOfferstickersPosition(String mSimplePlpOfferstickersPosition) {
        this.mSimplePlpOfferstickersPosition = mSimplePlpOfferstickersPosition;
    }

    public String getSize() {
        return mSize;
    }

    public void setSize(String mSize) {
        this.mSize = mSize;
    }

    public String getSizePosition() {
        return mSizePosition;
    }

    public void setSizePosition(String mSizePosition) {
        this.mSizePosition = mSizePosition;
    }

    public String getSku() {
        return mSku;
    }

    public void setSku(String mSku) {
        this.mSku = mSku;
    }

    public String getSkuSupplierSimple() {
        return mSkuSupplierSimple;
    }

    public void setSkuSupplierSimple(String mSkuSupplierSimple) {
        this.mSkuSupplierSimple = mSkuSupplierSimple;
    }

    public String getSpecialFromDate() {
        return mSpecialFromDate;
    }

    public void setSpecialFromDate(String mSpecialFromDate) {
        this.mSpecialFromDate = mSpecialFromDate;
    }

    public String getSpecialToDate() {
        return mSpecialToDate;
    }

    public void setSpecialToDate(String mSpecialToDate) {
        this.mSpecialToDate = mSpecialToDate;
    }

    public String getTaxPercent() {
        return mTaxPercent;
    }

    public void setTaxPercent(String mTaxPercent) {
        this.mTaxPercent = mTaxPercent;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

}
