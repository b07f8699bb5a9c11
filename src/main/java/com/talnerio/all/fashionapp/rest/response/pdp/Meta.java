/*
 * Gson model for the size-specific commercial data of a single size: stock and cart quantities,
 * prices and discounts, tax, shipping and supplier values. Most values stay Strings as received,
 * and two have non-null defaults. clone gives SimplesItem an independent copy when it duplicates
 * an item.
 */
package com.talnerio.all.fashionapp.rest.response.pdp;

import com.google.gson.annotations.SerializedName;

public class Meta implements Cloneable {

	/**
	 * A primitive int, so it is 0 when the key is missing.
	 */
	@SerializedName("cartQuantity")
	private int cartQuantity;

	@SerializedName("discount_percent")
	private String discountPercent;

	@SerializedName("original_price")
	private String originalPrice;

	@SerializedName("product_shipping_cost")
	private String productShippingCost;

	@SerializedName("size_position")
	private String sizePosition;

	/**
	 * Also an int flag that defaults to 0 when absent; the shown code gives no other meaning to
	 * its values.
	 */
	@SerializedName("is_supplier_display")
	private int isSupplierDisplay;

	/**
	 * Defaults to "0" because Gson builds this class through its implicit no-arg constructor, so a
	 * missing key leaves a parseable zero. An explicit JSON null still replaces it with null.
	 */
	@SerializedName("quantity")
	private String quantity="0";

	@SerializedName("catalog_shipment_type")
	private String catalogShipmentType;

	@SerializedName("sku")
	private String sku;

	@SerializedName("maximum_discount")
	private String maximumDiscount;

	@SerializedName("saving")
	private String saving;

	@SerializedName("size")
	private String size;

	@SerializedName("fk_catalog_shipment_type")
	private String fkCatalogShipmentType;

	@SerializedName("sku_supplier_simple")
	private String skuSupplierSimple;

	@SerializedName("tax_percent")
	private String taxPercent;

	/**
	 * Kept as a String, unlike the boolean soldout in Data, so callers compare text rather than
	 * test a flag.
	 */
	@SerializedName("soldout")
	private String soldout;

	@SerializedName("price")
	private String price;

	@SerializedName("processing_time")
	private String processingTime;

	/**
	 * Defaults to "0.00" when the key is absent, under the same rule as quantity, so a missing
	 * special price parses as zero.
	 */
	@SerializedName("special_price")
	private String specialPrice="0.00";

	public int getCartQuantity() {
		return cartQuantity;
	}

	public void setCartQuantity(int cartQuantity) {
		this.cartQuantity = cartQuantity;
	}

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

	public int getIsSupplierDisplay() {
		return isSupplierDisplay;
	}

	public void setIsSupplierDisplay(int isSupplierDisplay) {
		this.isSupplierDisplay = isSupplierDisplay;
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

	public String getSaving() {
		return saving;
	}

	public void setSaving(String saving) {
		this.saving = saving;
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

	public String getSoldout() {
		return soldout;
	}

	public void setSoldout(String soldout) {
		this.soldout = soldout;
	}

	public String getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(String specialPrice) {
		this.specialPrice = specialPrice;
	}

	public String getTaxPercent() {
		return taxPercent;
	}

	public void setTaxPercent(String taxPercent) {
		this.taxPercent = taxPercent;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
