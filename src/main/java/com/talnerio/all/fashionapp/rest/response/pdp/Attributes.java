/*
 * Gson model for one product's attribute block, used both for the parent product in Data and for
 * each size in SimplesItem. Gson fills each String field from the JSON key in its annotation, and
 * several Java names differ from their keys. clone lets SimplesItem copy an item without sharing
 * this object.
 */
package com.talnerio.all.fashionapp.rest.response.pdp;

import com.google.gson.annotations.SerializedName;

public class Attributes implements Cloneable{

	@SerializedName("color_code")
	private String colorCode;

	@SerializedName("brand")
	private String brandName;

	@SerializedName("color")
	private String color;

	/**
	 * Read from "color_family", not from a key matching the Java name.
	 */
	@SerializedName("color_family")
	private String colourShop;

	@SerializedName("fabric")
	private String fabric;

	@SerializedName("model_detail")
	private String modelDetails;

	@SerializedName("occasion")
	private String occasion;

	@SerializedName("offer_image_url")
	private String offerImageUrl;

	/**
	 * Prices arrive as Strings; callers must parse them before doing arithmetic, and a null or
	 * non-numeric value fails at parse time, not here.
	 */
	@SerializedName("original_price")
	private String originalPrice;

	/**
	 * Holds the "size_chart" value under the name pageKey. Gson builds this class through its
	 * implicit no-arg constructor, so the field stays "" when the key is missing. An explicit JSON
	 * null still sets it to null.
	 */
	@SerializedName("size_chart")
	private String pageKey="";

	@SerializedName("pattern")
	private String pattern;

	@SerializedName("price")
	private String price;

	@SerializedName("description")
	private String productDescription;

	/**
	 * Underscored Java names here and in return_days keep the JSON spelling, and their accessors
	 * do the same.
	 */
	@SerializedName("product_content_offer_tag")
	private String product_content_offer_tag;

	@SerializedName("return_days")
	private String return_days;

	@SerializedName("short_description")
	private String shortDescription;

	@SerializedName("special_price")
	private String specialPrice;

	@SerializedName("specific_fabric")
	private String specificFabric;

	@SerializedName("standard_size")
	private String standardSize;

	@SerializedName("type")
	private String type;

	/**
	 * The "product_care" value is exposed as washCare.
	 */
	@SerializedName("product_care")
	private String washCare;

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	public String getBrandName(){
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getColor(){
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColourShop(){
		return colourShop;
	}

	public void setColourShop(String colourShop) {
		this.colourShop = colourShop;
	}

	public String getFabric(){
		return fabric;
	}

	public void setFabric(String fabric) {
		this.fabric = fabric;
	}

	public String getModelDetails(){
		return modelDetails;
	}

	public void setModelDetails(String modelDetails) {
		this.modelDetails = modelDetails;
	}

	public String getOccasion(){
		return occasion;
	}

	public void setOccasion(String occasion) {
		this.occasion = occasion;
	}

	public String getOfferImageUrl(){
		return offerImageUrl;
	}

	public void setOfferImageUrl(String offerImageUrl) {
		this.offerImageUrl = offerImageUrl;
	}

	public String getOriginalPrice(){
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getPageKey(){
		return pageKey;
	}

	public void setPageKey(String pageKey) {
		this.pageKey = pageKey;
	}

	public String getPattern(){
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getPrice(){
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getProductDescription(){
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public String getProduct_content_offer_tag() {
		return product_content_offer_tag;
	}

	public void setProduct_content_offer_tag(String product_content_offer_tag) {
		this.product_content_offer_tag = product_content_offer_tag;
	}

	public String getReturn_days() {
		return return_days;
	}

	public void setReturn_days(String return_days) {
		this.return_days = return_days;
	}

	public String getShortDescription(){
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getSpecialPrice(){
		return specialPrice;
	}

	public void setSpecialPrice(String specialPrice) {
		this.specialPrice = specialPrice;
	}

	public String getSpecificFabric(){
		return specificFabric;
	}

	public void setSpecificFabric(String specificFabric) {
		this.specificFabric = specificFabric;
	}

	public String getStandardSize(){
		return standardSize;
	}

	public void setStandardSize(String standardSize) {
		this.standardSize = standardSize;
	}

	public String getType(){
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getWashCare(){
		return washCare;
	}

	public void setWashCare(String washCare) {
		this.washCare = washCare;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();

	}
}
