/*
 * Gson model for one colour option of a product: its images, names, colour-family values, SKU and
 * catalog id, plus flags for selection and sold-out state. Fields are package-private, so classes
 * in this package can use them directly as well as through the accessors.
 */
package com.talnerio.all.fashionapp.rest.response.pdp;

import com.google.gson.annotations.SerializedName;

public class ColorGroup{
	/**
	 * Filled from "thumbImage", so getUrl returns the thumbnail and image holds the "image" key.
	 */
	@SerializedName("thumbImage")
	String url;

	@SerializedName("image")
	String image;

	@SerializedName("name")
	String name;

	@SerializedName("colorFamily")
	String colorFamily;

	@SerializedName("hexaColorFamily")
	String hexaColorFamily;

	/**
	 * A boxed Boolean that stays null when the key is absent. Unboxing a null into a boolean
	 * throws NullPointerException, so callers should null-check before testing it.
	 */
	@SerializedName("isSelect")
	Boolean isSelect;

	@SerializedName("sku")
	String sku;

	@SerializedName("color")
	String color;

	/**
	 * Read from "soldOut", with a capital O, unlike the "soldout" key in Data. Like isSelect, it
	 * is null when absent.
	 */
	@SerializedName("soldOut")
	Boolean soldout;

	@SerializedName("colorSwatch")
	String colorSwatch;

	@SerializedName("id_catalog_config")
	String idCatalogConfig;

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getColorSwatch() {
		return colorSwatch;
	}

	public void setColorSwatch(String colorSwatch) {
		this.colorSwatch = colorSwatch;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}

	public String getColorFamily() {
		return colorFamily;
	}

	public void setColorFamily(String colorFamily) {
		this.colorFamily = colorFamily;
	}

	public String getHexaColorFamily() {
		return hexaColorFamily;
	}

	public void setHexaColorFamily(String hexaColorFamily) {
		this.hexaColorFamily = hexaColorFamily;
	}

	/**
	 * The getter and setter drop the "is" prefix but still read and write isSelect.
	 */
	public Boolean getSelect() {
		return isSelect;
	}

	public void setSelect(Boolean select) {
		isSelect = select;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public Boolean getSoldout() {
		return soldout;
	}

	public void setSoldout(Boolean soldout) {
		this.soldout = soldout;
	}

	public String getIdCatalogConfig() {
		return idCatalogConfig;
	}

	public void setIdCatalogConfig(String idCatalogConfig) {
		this.idCatalogConfig = idCatalogConfig;
	}
}
