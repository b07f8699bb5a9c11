/*
 * Holds the per-item detail block of a saved-item response as Gson fills it from JSON. Each field
 * is bound to a snake_case key through @SerializedName, so the JSON key, not the Java name, is
 * what has to match the response. Gson writes the fields directly by reflection, and any key
 * absent from the JSON leaves its field at the default: null for the String fields and 0 for
 * isSupplierDisplay. The getters and setters only read and write those fields, with no parsing or
 * checks, and toString renders them for logging.
 */
package com.talnerio.all.fashionapp.rest.response.saved_item;

import com.google.gson.annotations.SerializedName;

public class Meta {

    /**
     * Both catalog_shipment_type and fk_catalog_shipment_type are kept, and nothing in this class
     * relates the two, so callers read whichever one they need.
     */
    @SerializedName("catalog_shipment_type")
    private String catalogShipmentType;

    /**
     * Like every amount in this class, this is kept as text. A caller that needs a number must
     * parse it itself and must handle null or non-numeric values, since nothing here checks them.
     */
    @SerializedName("discount_percent")
    private String discountPercent;

    @SerializedName("emi_avail")
    private String emiAvail;

    @SerializedName("fk_catalog_shipment_type")
    private String fkCatalogShipmentType;

    @SerializedName("id_catalog_simple")
    private String idCatalogSimple;

    @SerializedName("is_heavy")
    private String isHeavy;

    /**
     * This is the only int field. A missing key leaves it at 0, and a JSON value that Gson cannot
     * read as an integer makes the whole parse fail, not just this field.
     */
    @SerializedName("is_supplier_display")
    private int isSupplierDisplay;

    @SerializedName("maximum_discount")
    private String maximumDiscount;

    /**
     * original_price, price and special_price are three separate strings. No code here chooses
     * which one is shown or compares them.
     */
    @SerializedName("original_price")
    private String originalPrice;

    @SerializedName("pincode_group")
    private String pincodeGroup;

    @SerializedName("price")
    private String price;

    @SerializedName("processing_time")
    private String processingTime;

    @SerializedName("product_shipping_cost")
    private String productShippingCost;

    /**
     * Quantity is text too, so any stock check needs the caller to parse it and cope with null.
     */
    @SerializedName("quantity")
    private String quantity;


    @SerializedName("saving")
    private String saving;

    @SerializedName("simple_plp_offerstickers_position")
    private String simplePlpOfferstickersPosition;

    @SerializedName("size")
    private String size;

    @SerializedName("size_position")
    private String sizePosition;

    @SerializedName("sku")
    private String sku;

    @SerializedName("sku_supplier_simple")
    private String skuSupplierSimple;

    /**
     * special_from_date and special_to_date are raw strings with no date parsing here. Their
     * format is whatever the response sends, and any date comparison belongs to the caller.
     */
    @SerializedName("special_from_date")
    private String specialFromDate;

    @SerializedName("special_to_date")
    private String specialToDate;

    @SerializedName("tax_percent")
    private String taxPercent;

    @SerializedName("special_price")
    private String specialPrice;

    /**
     * Gson does not call these setters when parsing, so logic added to a setter would not run on
     * parsed objects. It would only run when code builds or edits a Meta by hand.
     */
    public void setSizePosition(String sizePosition) {
        this.sizePosition = sizePosition;
    }

    public String getSizePosition() {
        return sizePosition;
    }

    public void setIsSupplierDisplay(int isSupplierDisplay) {
        this.isSupplierDisplay = isSupplierDisplay;
    }

    public int getIsSupplierDisplay() {
        return isSupplierDisplay;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setProcessingTime(String processingTime) {
        this.processingTime = processingTime;
    }

    public String getProcessingTime() {
        return processingTime;
    }

    public void setEmiAvail(String emiAvail) {
        this.emiAvail = emiAvail;
    }

    public String getEmiAvail() {
        return emiAvail;
    }

    public void setSkuSupplierSimple(String skuSupplierSimple) {
        this.skuSupplierSimple = skuSupplierSimple;
    }

    public String getSkuSupplierSimple() {
        return skuSupplierSimple;
    }

    public void setCatalogShipmentType(String catalogShipmentType) {
        this.catalogShipmentType = catalogShipmentType;
    }

    public String getCatalogShipmentType() {
        return catalogShipmentType;
    }

    public void setPincodeGroup(String pincodeGroup) {
        this.pincodeGroup = pincodeGroup;
    }

    public String getPincodeGroup() {
        return pincodeGroup;
    }

    public void setMaximumDiscount(String maximumDiscount) {
        this.maximumDiscount = maximumDiscount;
    }

    public String getMaximumDiscount() {
        return maximumDiscount;
    }

    public void setIdCatalogSimple(String idCatalogSimple) {
        this.idCatalogSimple = idCatalogSimple;
    }

    public String getIdCatalogSimple() {
        return idCatalogSimple;
    }

    public void setTaxPercent(String taxPercent) {
        this.taxPercent = taxPercent;
    }

    public String getTaxPercent() {
        return taxPercent;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }

    public String getSaving() {
        return saving;
    }

    public void setFkCatalogShipmentType(String fkCatalogShipmentType) {
        this.fkCatalogShipmentType = fkCatalogShipmentType;
    }

    public String getFkCatalogShipmentType() {
        return fkCatalogShipmentType;
    }

    public void setProductShippingCost(String productShippingCost) {
        this.productShippingCost = productShippingCost;
    }

    public String getProductShippingCost() {
        return productShippingCost;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setSpecialFromDate(String specialFromDate) {
        this.specialFromDate = specialFromDate;
    }

    public String getSpecialFromDate() {
        return specialFromDate;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setSimplePlpOfferstickersPosition(String simplePlpOfferstickersPosition) {
        this.simplePlpOfferstickersPosition = simplePlpOfferstickersPosition;
    }

    public String getSimplePlpOfferstickersPosition() {
        return simplePlpOfferstickersPosition;
    }

    public void setSpecialToDate(String specialToDate) {
        this.specialToDate = specialToDate;
    }

    public String getSpecialToDate() {
        return specialToDate;
    }

    public void setIsHeavy(String isHeavy) {
        this.isHeavy = isHeavy;
    }

    public String getIsHeavy() {
        return isHeavy;
    }

    /**
     * Labels each value with its JSON key so the output can be matched against the raw response. A
     * null field prints as 'null': a Meta with only size set to M gives Meta{size_position =
     * 'null',is_supplier_display = '0',...,size = 'M',...}.
     */
    @Override
    public String toString() {
        return
                "Meta{" +
                        "size_position = '" + sizePosition + '\'' +
                        ",is_supplier_display = '" + isSupplierDisplay + '\'' +
                        ",original_price = '" + originalPrice + '\'' +
                        ",processing_time = '" + processingTime + '\'' +
                        ",emi_avail = '" + emiAvail + '\'' +
                        ",sku_supplier_simple = '" + skuSupplierSimple + '\'' +
                        ",catalog_shipment_type = '" + catalogShipmentType + '\'' +
                        ",pincode_group = '" + pincodeGroup + '\'' +
                        ",maximum_discount = '" + maximumDiscount + '\'' +
                        ",id_catalog_simple = '" + idCatalogSimple + '\'' +
                        ",tax_percent = '" + taxPercent + '\'' +
                        ",saving = '" + saving + '\'' +
                        ",fk_catalog_shipment_type = '" + fkCatalogShipmentType + '\'' +
                        ",product_shipping_cost = '" + productShippingCost + '\'' +
                        ",size = '" + size + '\'' +
                        ",price = '" + price + '\'' +
                        ",special_from_date = '" + specialFromDate + '\'' +
                        ",sku = '" + sku + '\'' +
                        ",discount_percent = '" + discountPercent + '\'' +
                        ",simple_plp_offerstickers_position = '" + simplePlpOfferstickersPosition + '\'' +
                        ",special_to_date = '" + specialToDate + '\'' +
                        ",is_heavy = '" + isHeavy + '\'' +
                        "}";
    }

    /**
     * Returns the raw quantity text, or null when the response had no quantity key.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns null when special_price was absent. An empty string from the response stays empty,
     * so a caller checking for a special price must test for both.
     */
    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }
}
