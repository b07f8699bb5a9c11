/*
 * Holds one product as read from a JSON response by Gson, which fills each field from the key
 * named in its @SerializedName annotation. The getters and setters only read and write those
 * fields and do no parsing or checks. Prices, dates and ids are kept as the raw JSON strings, so
 * any number work is left to callers. Nested objects and lists (attributes, color groups, images,
 * simples, product description) are held as the response types imported from the rest response
 * packages. A key missing from the JSON leaves its field at the Java default: null for objects and
 * strings, false for soldout.
 */
package com.talnerio.all.fashionapp.models;

import com.talnerio.all.fashionapp.rest.response.pdp.Attributes;
import com.talnerio.all.fashionapp.rest.response.pdp.ColorGroup;
import com.talnerio.all.fashionapp.rest.response.pdp.SimplesItem;
import com.talnerio.all.fashionapp.rest.response.product_detail.ImageListItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Items {
	@SerializedName("activated_at")
	private String activated_at;
	@SerializedName("max_price")
	private String max_price;
	@SerializedName("attribute_set_id")
	private String attribute_set_id;
	@SerializedName("special_price")
	private String special_price;
	@SerializedName("share_url")
	private String share_url;
	@SerializedName("price")
	private String price;
	@SerializedName("name")
	private String name;
	@SerializedName("soldout")
	private boolean soldout;
	@SerializedName("id_catalog_config")
	private String id_catalog_config;
	@SerializedName("attributes")
	private Attributes attributes;
	/**
	 * The JSON key is colorGroup while the field is colorGroupList; Gson maps by the annotation
	 * string, so renaming the field is harmless but changing the string changes which key is read.
	 */
	@SerializedName("colorGroup")
	private ArrayList<ColorGroup> colorGroupList;
	
	public ArrayList<ColorGroup> getColorGroupList() {
		return colorGroupList;
	}
	public void setColorGroupList(ArrayList<ColorGroup> colorGroupList) {
		this.colorGroupList = colorGroupList;
	}
	@SerializedName("image_list")
	private  ArrayList<ImageListItem> imageList;
	@SerializedName("categories")
	private String categories;
	@SerializedName("sku")
	private String sku;
	@SerializedName("brand")
	private String brand; 
	/**
	 * The key is spelled addtional_images and must match the JSON key character for character for
	 * Gson to fill this field, so correcting the spelling here would stop the value being read.
	 */
	@SerializedName("addtional_images")
	private String addtional_images;
	@SerializedName("url")
	private String url;
 
	public void setSoldout(boolean soldout){
		this.soldout = soldout;
	}
	public boolean isSoldout(){
		return soldout;
	}

	public void setUrl(String url){
		this.url = url;
	}
	public String getUrl(){
		return url;
	}

/**
 * An inner, non-static class, so each instance belongs to an enclosing Items. The
 * product_description field below is typed with Data.ProductDescription from the pdp response
 * package, not with this class, so Gson does not fill this class through that field.
 */
public class ProductDescription{
		
		
		/**
		 * Six free-text feature values, each read from the JSON key named above it and returned
		 * unchanged by its getter.
		 */
		public class Features{
			

			@SerializedName("type")
			private String type;
			@SerializedName("occasion")
			private String occasion;
			@SerializedName("pattern")
			private String pattern;
			@SerializedName("fabric")
			private String fabric;
			@SerializedName("neck_type")
			private String neck_type;
			@SerializedName("length")
			private String length;
			
			
			public String getType() {
				return type;
			}
			public void setType(String type) {
				this.type = type;
			}
			public String getOccasion() {
				return occasion;
			}
			public void setOccasion(String occasion) {
				this.occasion = occasion;
			}
			public String getPattern() {
				return pattern;
			}
			public void setPattern(String pattern) {
				this.pattern = pattern;
			}
			public String getFabric() {
				return fabric;
			}
			public void setFabric(String fabric) {
				this.fabric = fabric;
			}
			public String getNeck_type() {
				return neck_type;
			}
			public void setNeck_type(String neck_type) {
				this.neck_type = neck_type;
			}
			public String getLength() {
				return length;
			}
			public void setLength(String length) {
				this.length = length;
			}
			
			
			
		}
		
		@SerializedName("wash_care")
		private String wash_care;
		@SerializedName("description")
		private String description;
		/**
		 * Typed with the Features class nested in the pdp package's Data.ProductDescription, not
		 * with the Features class declared just above.
		 */
		@SerializedName("features")
		private com.talnerio.all.fashionapp.rest.response.pdp.Data.ProductDescription.Features features;
		
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public String getWashCare() {
			return  wash_care;
		}
		public void setWashCare(String wash_care) {
			this.wash_care = wash_care;
		}
		public com.talnerio.all.fashionapp.rest.response.pdp.Data.ProductDescription.Features getFeatures() {
			return features;
		}
		public void setFeatures(com.talnerio.all.fashionapp.rest.response.pdp.Data.ProductDescription.Features features) {
			this.features = features;
		}
		
	}
	
	public void setSimples(List<SimplesItem> simples){
		this.simples = simples;
	}
	public List<SimplesItem> getSimples(){
		return simples;
	}
	
	/**
	 * Declared after its accessors; where a field sits in the class does not affect Gson, which
	 * maps it by the annotation.
	 */
	@SerializedName("simples")
	private List<SimplesItem> simples;
	
	@SerializedName("product_description")
	private com.talnerio.all.fashionapp.rest.response.pdp.Data.ProductDescription product_description;
	
	public com.talnerio.all.fashionapp.rest.response.pdp.Data.ProductDescription getProductDescription() {
		return product_description;
	}
	public void setProductDescription(com.talnerio.all.fashionapp.rest.response.pdp.Data.ProductDescription product_description) {
		this.product_description = product_description;
	}
	public void setActivatedAt(String activated_at){
		this.activated_at = activated_at;
	}
	public String getActivatedAt(){
		return activated_at;
	}
	public void setMaxPrice(String max_price){
		this.max_price = max_price;
	}
	public String getMaxPrice(){
		return max_price;
	}
	public void setAttributeSetId(String attribute_set_id){
		this.attribute_set_id = attribute_set_id;
	}
	public String getAttributeSetId(){
		return attribute_set_id;
	}
	public void setSpecialPrice(String special_price){
		this.special_price = special_price;
	}
	public String getSpecialPrice(){
		return special_price;
	}
	public void setShareUrl(String share_url){
		this.share_url = share_url;
	}
	public String getShareUrl(){
		return share_url;
	}
	public void setPrice(String price){
		this.price = price;
	}
	public String getPrice(){
		return price;
	}
	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public void setIdCatalogConfig(String id_catalog_config){
		this.id_catalog_config = id_catalog_config;
	}
	public String getIdCatalogConfig(){
		return id_catalog_config;
	}
	public void setAttributes(Attributes attributesList){
		this.attributes = attributesList;
	}
	public Attributes getAttributes(){
		return attributes;
	}
	public void setCategories(String categories){
		this.categories = categories;
	}
	public String getCategories(){
		return categories;
	}
	public void setSku(String sku){
		this.sku = sku;
	}
	public String getSku(){
		return sku;
	}
	public void setBrand(String brand){
		this.brand = brand;
	}
	public String getBrand(){
		return brand;
	}
	public void setAddtionalImages(String addtionalImages){
		this.addtional_images = addtionalImages;
	}
	public String getAddtionalImages(){
		return addtional_images;
	}
	/**
	 * Returns the list held in the field itself, so changes the caller makes to it show through
	 * this Items.
	 */
	public  ArrayList<ImageListItem> getImageList(){
		return imageList;
	}
	public void setImageList(ArrayList<ImageListItem> imageList){
		this.imageList = imageList;
	}
	
	
	
}
