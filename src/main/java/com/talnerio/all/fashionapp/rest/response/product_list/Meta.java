/*
 * Maps a block of product data from a reply, with every value, including price, quantity, tax and
 * discount figures, kept as a raw string under its @SerializedName key. No field is parsed or
 * checked here, so callers must convert numbers themselves and expect null for any key the reply
 * lacks. Each setter and getter simply writes or reads one field, in no required order, and the
 * class is Serializable.
 */
package com.talnerio.all.fashionapp.rest.response.product_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Meta implements Serializable {
		/**
		 * The price strings "original_price", "price", "maximum_discount", "discount_percent" and
		 * "tax_percent" are stored independently; nothing here derives one from another, so a
		 * discount percent is not recomputed when a price is set.
		 */
		@SerializedName("original_price")
		private String originalPrice;

		/**
		 * Both "catalog_shipment_type" and "fk_catalog_shipment_type" are held as separate strings
		 * with their own accessors, and neither is checked against the other.
		 */
		@SerializedName("catalog_shipment_type")
		private String catalogShipmentType;

		@SerializedName("processing_time")
		private String processingTime;

		@SerializedName("maximum_discount")
		private String maximumDiscount;

		@SerializedName("discount_percent")
		private String discountPercent;

		/**
		 * Quantity is text, so any numeric comparison needs parsing first; a missing key gives
		 * null, not zero.
		 */
		@SerializedName("quantity")
		private String quantity;

		@SerializedName("tax_percent")
		private String taxPercent;

		@SerializedName("fk_catalog_shipment_type")
		private String fkCatalogShipmentType;

		@SerializedName("product_shipping_cost")
		private String productShippingCost;

		@SerializedName("size")
		private String size;

		@SerializedName("price")
		private String price;

		/**
		 * Two SKU strings are kept, from "sku_supplier_simple" and "sku", each with its own setter
		 * and getter.
		 */
		@SerializedName("sku_supplier_simple")
		private String skuSupplierSimple;

		@SerializedName("sku")
		private String sku;

		/**
		 * A string even though it names a position, so numeric use needs conversion first.
		 */
		@SerializedName("size_position")
		private String sizePosition;

		public void setSizePosition(String sizePosition) {
			this.sizePosition = sizePosition;
		}

		public String getSizePosition() {
			return sizePosition;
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

		public void setQuantity(String quantity) {
			this.quantity = quantity;
		}

		public String getQuantity() {
			return quantity;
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

		public void setMaximumDiscount(String maximumDiscount) {
			this.maximumDiscount = maximumDiscount;
		}

		public String getMaximumDiscount() {
			return maximumDiscount;
		}

		public void setTaxPercent(String taxPercent) {
			this.taxPercent = taxPercent;
		}

		public String getTaxPercent() {
			return taxPercent;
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
}
