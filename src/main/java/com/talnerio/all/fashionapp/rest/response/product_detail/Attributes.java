/*
 * Holds the descriptive text of one product as Gson reads it from a JSON attributes object. Each
 * JSON key named in a SerializedName annotation fills the field under it, and the getters and
 * setters only read or replace those strings. Metadata and Uniques both use this type for their
 * attributes entry.
 */
package com.talnerio.all.fashionapp.rest.response.product_detail;

import com.google.gson.annotations.SerializedName;

public class Attributes {
	
	@SerializedName("pattern")
	private String pattern;

	@SerializedName("occasion")
	private String occasion;

	/**
	 * The JSON key description fills productDescription, so code that looks for a field named
	 * description will not find it.
	 */
	@SerializedName("description")
	private String productDescription;

	@SerializedName("sleeve_type")
	private String sleeveType;

	@SerializedName("type")
	private String type;

	@SerializedName("fabric")
	private String fabric;

	/**
	 * Every value here is a plain String with no parsing, and a key missing from the JSON leaves
	 * its field null, so callers must check before use.
	 */
	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public void setOccasion(String occasion) {
		this.occasion = occasion;
	}

	public String getOccasion() {
		return occasion;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public String getProductDescription() {
		return productDescription;
	}
	public void setSleeveType(String sleeveType) {
		this.sleeveType = sleeveType;
	}

	public String getSleeveType() {
		return sleeveType;
	}
	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
	public void setFabric(String fabric) {
		this.fabric = fabric;
	}

	public String getFabric() {
		return fabric;
	}

	public String getSeasonCollection() {
		return seasonCollection;
	}

	public void setSeasonCollection(String seasonCollection) {
		this.seasonCollection = seasonCollection;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getColourShop() {
		return colourShop;
	}

	public void setColourShop(String colourShop) {
		this.colourShop = colourShop;
	}

	public String getBrandDescription() {
		return brandDescription;
	}

	public void setBrandDescription(String brandDescription) {
		this.brandDescription = brandDescription;
	}

	/**
	 * Gson binds by field and not by position, so these fields declared after the accessors behave
	 * just like the ones at the top.
	 */
	@SerializedName("collection ")
	private String seasonCollection;

	@SerializedName("short_description")
	private String shortDescription;

	/**
	 * The JSON key is color, while the field and its accessors use colourShop.
	 */
	@SerializedName("color")
	private String colourShop;

	@SerializedName("brand_description")
	private String brandDescription;


}
