/*
 * Holds pricing, tax, discount, stock, size and shipping values for one sku exactly as read from
 * JSON. Each is a String with a getter and setter, and none is parsed or checked here. A key
 * missing from the JSON leaves its field null. Any comparison or arithmetic on these values needs
 * parsing by the caller first.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.SerializedName;

public class Meta {

    /**
     * Stored as sent and not derived from price or originalPrice; this class computes no discount
     * of its own.
     */
    @SerializedName("maximum_discount")
    private String maximumDiscount;

    /**
     * Text, so comparing quantities as strings misorders them: "10" sorts before "9"
     * lexicographically, so parse to a number before checking stock.
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("sku_supplier_simple")
    private String skuSupplierSimple;

    /**
     * catalogShipmentType and fkCatalogShipmentType are separate fields filled from separate keys;
     * nothing here keeps them consistent with each other.
     */
    @SerializedName("catalog_shipment_type")
    private String catalogShipmentType;

    @SerializedName("tax_percent")
    private String taxPercent;

    @SerializedName("discount_percent")
    private String discountPercent;

    /**
     * Gson stores a JSON number here as its text, so "1299.00" and "1299" are unequal strings even
     * though they are equal as numbers; compare prices only after parsing.
     */
    @SerializedName("original_price")
    private String originalPrice;

    @SerializedName("product_shipping_cost")
    private String productShippingCost;

    @SerializedName("fk_catalog_shipment_type")
    private String fkCatalogShipmentType;

    /**
     * As text, "10" sorts before "2", so ordering sizes by this value needs numeric parsing first.
     */
    @SerializedName("size_position")
    private String sizePosition;

    @SerializedName("price")
    private String price;

    @SerializedName("size")
    private String size;

    @SerializedName("sku")
    private String sku;

    @SerializedName("processing_time")
    private String processingTime;


    public String getCatalogShipmentType() {
        return catalogShipmentType;
    }

    public void setCatalogShipmentType(String catalogShipmentType) {
        this.catalogShipmentType = catalogShipmentType;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getFkCatalogShipmentType() {
        return fkCatalogShipmentType;
    }

    public void setFkCatalogShipmentType(String fkCatalogShipmentType) {
        this.fkCatalogShipmentType = fkCatalogShipmentType;
    }

    public String getMaximumDiscount() {
        return maximumDiscount;
    }

    public void setMaximumDiscount(String maximumDiscount) {
        this.maximumDiscount = maximumDiscount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProcessingTime() {
        return processingTime;
    }

    public void setProcessingTime(String processingTime) {
        this.processingTime = processingTime;
    }

    public String getProductShippingCost() {
        return productShippingCost;
    }

    public void setProductShippingCost(String productShippingCost) {
        this.productShippingCost = productShippingCost;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSizePosition() {
        return sizePosition;
    }

    public void setSizePosition(String sizePosition) {
        this.sizePosition = sizePosition;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSkuSupplierSimple() {
        return skuSupplierSimple;
    }

    public void setSkuSupplierSimple(String skuSupplierSimple) {
        this.skuSupplierSimple = skuSupplierSimple;
    }

    public String getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(String taxPercent) {
        this.taxPercent = taxPercent;
    }

}
