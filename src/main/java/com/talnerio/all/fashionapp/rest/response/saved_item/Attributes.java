/*
 * Holds the attribute set of one item as a plain data object that Gson fills from JSON, matching
 * each field to the snake_case key in its @SerializedName annotation rather than to the Java field
 * name. Gson writes the private fields directly by reflection, so the getters and setters serve
 * only the app's own code, and none of them validates or converts anything. Nearly every value,
 * prices included, is kept as text. The two fields typed Object take whatever shape Gson gives the
 * JSON value. DataItem holds one instance under its attributes key, and toString prints the fields
 * back out under their JSON key names.
 */
package com.talnerio.all.fashionapp.rest.response.saved_item;

import com.google.gson.annotations.SerializedName;

public class Attributes {

	/**
	 * Prices here and below are Strings, so any comparison or arithmetic must parse them first;
	 * Gson also accepts a bare JSON number under a String field and keeps its text, e.g. 1299
	 * becomes "1299".
	 */
	@SerializedName("original_price")
	private String originalPrice;

	/**
	 * Every *_position field is kept as an opaque String; this class attaches no meaning to its
	 * contents.
	 */
	@SerializedName("fit_position")
	private String fitPosition;

	@SerializedName("waistband_position")
	private String waistbandPosition;

	@SerializedName("gender_position")
	private String genderPosition;

	@SerializedName("description")
	private String description;

	@SerializedName("fly_style_position")
	private String flyStylePosition;

	@SerializedName("belt_loop")
	private String beltLoop;

	@SerializedName("fk_catalog_supplier")
	private String fkCatalogSupplier;

	@SerializedName("attribute_set_id")
	private String attributeSetId;

	@SerializedName("sub_type_position")
	private String subTypePosition;

	@SerializedName("brand_image")
	private String brandImage;

	@SerializedName("new_promotion_stickers_position")
	private String newPromotionStickersPosition;

	@SerializedName("price")
	private String price;

	/**
	 * id_catalog_config and config_id further down are separate JSON keys mapped to separate
	 * fields, and nothing here keeps them in step.
	 */
	@SerializedName("id_catalog_config")
	private String idCatalogConfig;

	@SerializedName("rank")
	private String rank;

	/**
	 * categories arrives as one String; a JSON array or object under this or any other
	 * String-typed key makes Gson throw a JsonSyntaxException and abandon the whole parse.
	 */
	@SerializedName("categories")
	private String categories;

	/**
	 * Gson reads and writes size_chart like the other fields, but its accessors sit after toString
	 * and it is not printed there.
	 */
	@SerializedName("size_chart")
	private String sizeChart;

	@SerializedName("type_position")
	private String typePosition;

	@SerializedName("sku")
	private String sku;

	@SerializedName("brand")
	private String brand;

	/**
	 * Typed Object, so Gson picks the Java type from the JSON token: a number becomes a Double, a
	 * string a String, an object a map, an array a list, and null stays null; callers must check
	 * the runtime type before use.
	 */
	@SerializedName("max_special_price")
	private Object maxSpecialPrice;

	@SerializedName("fabric_position")
	private String fabricPosition;

	@SerializedName("display_url_if_out_of_stock")
	private String displayUrlIfOutOfStock;

	@SerializedName("brand_name")
	private String brandName;

	/**
	 * Also a single String, so the JSON must send it as text and not as a list.
	 */
	@SerializedName("grouped_color_products")
	private String groupedColorProducts;

	@SerializedName("display_if_out_of_stock")
	private String displayIfOutOfStock;

	/**
	 * Stored unparsed; no date conversion happens in this class.
	 */
	@SerializedName("activated_at")
	private String activatedAt;

	/**
	 * Handled like max_special_price, e.g. a JSON 40 is held as the Double 40.0.
	 */
	@SerializedName("max_saving_percentage")
	private Object maxSavingPercentage;

	@SerializedName("collection_position")
	private String collectionPosition;

	@SerializedName("waist_type_position")
	private String waistTypePosition;

	/**
	 * max_price, special_price and max_original_price are keys separate from price and
	 * original_price; this class never derives one from another.
	 */
	@SerializedName("max_price")
	private String maxPrice;

	@SerializedName("config_id")
	private String configId;

	@SerializedName("special_price")
	private String specialPrice;

	@SerializedName("max_original_price")
	private String maxOriginalPrice;

	@SerializedName("name")
	private String name;

	@SerializedName("brand_description")
	private String brandDescription;

	@SerializedName("banner_link")
	private String bannerLink;

	@SerializedName("offer_image_url")
	private String offerImageUrl;

	@SerializedName("pattern_position")
	private String patternPosition;

	/**
	 * Setters store the argument as given, null included, with no checks; Gson does not call them
	 * when parsing.
	 */
	public void setOriginalPrice(String originalPrice){
		this.originalPrice = originalPrice;
	}

	/**
	 * Returns null when the JSON lacked original_price or sent null for it; the same holds for
	 * every getter here.
	 */
	public String getOriginalPrice(){
		return originalPrice;
	}

	public void setFitPosition(String fitPosition){
		this.fitPosition = fitPosition;
	}

	public String getFitPosition(){
		return fitPosition;
	}

	public void setWaistbandPosition(String waistbandPosition){
		this.waistbandPosition = waistbandPosition;
	}

	public String getWaistbandPosition(){
		return waistbandPosition;
	}

	public void setGenderPosition(String genderPosition){
		this.genderPosition = genderPosition;
	}

	public String getGenderPosition(){
		return genderPosition;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setFlyStylePosition(String flyStylePosition){
		this.flyStylePosition = flyStylePosition;
	}

	public String getFlyStylePosition(){
		return flyStylePosition;
	}

	public void setBeltLoop(String beltLoop){
		this.beltLoop = beltLoop;
	}

	public String getBeltLoop(){
		return beltLoop;
	}

	public void setFkCatalogSupplier(String fkCatalogSupplier){
		this.fkCatalogSupplier = fkCatalogSupplier;
	}

	public String getFkCatalogSupplier(){
		return fkCatalogSupplier;
	}

	public void setAttributeSetId(String attributeSetId){
		this.attributeSetId = attributeSetId;
	}

	public String getAttributeSetId(){
		return attributeSetId;
	}

	public void setSubTypePosition(String subTypePosition){
		this.subTypePosition = subTypePosition;
	}

	public String getSubTypePosition(){
		return subTypePosition;
	}

	public void setBrandImage(String brandImage){
		this.brandImage = brandImage;
	}

	public String getBrandImage(){
		return brandImage;
	}

	public void setNewPromotionStickersPosition(String newPromotionStickersPosition){
		this.newPromotionStickersPosition = newPromotionStickersPosition;
	}

	public String getNewPromotionStickersPosition(){
		return newPromotionStickersPosition;
	}

	/**
	 * Returns the raw price text with no currency or number formatting applied.
	 */
	public void setPrice(String price){
		this.price = price;
	}

	public String getPrice(){
		return price;
	}

	public void setIdCatalogConfig(String idCatalogConfig){
		this.idCatalogConfig = idCatalogConfig;
	}

	public String getIdCatalogConfig(){
		return idCatalogConfig;
	}

	public void setRank(String rank){
		this.rank = rank;
	}

	public String getRank(){
		return rank;
	}

	public void setCategories(String categories){
		this.categories = categories;
	}

	public String getCategories(){
		return categories;
	}

	public void setTypePosition(String typePosition){
		this.typePosition = typePosition;
	}

	public String getTypePosition(){
		return typePosition;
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

	/**
	 * Accepts any object, so code calling this can store a type other than what Gson would have
	 * produced.
	 */
	public void setMaxSpecialPrice(Object maxSpecialPrice){
		this.maxSpecialPrice = maxSpecialPrice;
	}

	/**
	 * Callers get a plain Object and must cast after an instanceof check, e.g. to Double when the
	 * JSON held a number.
	 */
	public Object getMaxSpecialPrice(){
		return maxSpecialPrice;
	}

	public void setFabricPosition(String fabricPosition){
		this.fabricPosition = fabricPosition;
	}

	public String getFabricPosition(){
		return fabricPosition;
	}

	public void setDisplayUrlIfOutOfStock(String displayUrlIfOutOfStock){
		this.displayUrlIfOutOfStock = displayUrlIfOutOfStock;
	}

	public String getDisplayUrlIfOutOfStock(){
		return displayUrlIfOutOfStock;
	}

	public void setBrandName(String brandName){
		this.brandName = brandName;
	}

	public String getBrandName(){
		return brandName;
	}

	public void setGroupedColorProducts(String groupedColorProducts){
		this.groupedColorProducts = groupedColorProducts;
	}

	public String getGroupedColorProducts(){
		return groupedColorProducts;
	}

	public void setDisplayIfOutOfStock(String displayIfOutOfStock){
		this.displayIfOutOfStock = displayIfOutOfStock;
	}

	public String getDisplayIfOutOfStock(){
		return displayIfOutOfStock;
	}

	public void setActivatedAt(String activatedAt){
		this.activatedAt = activatedAt;
	}

	public String getActivatedAt(){
		return activatedAt;
	}

	public void setMaxSavingPercentage(Object maxSavingPercentage){
		this.maxSavingPercentage = maxSavingPercentage;
	}

	/**
	 * Same runtime-type caution as getMaxSpecialPrice.
	 */
	public Object getMaxSavingPercentage(){
		return maxSavingPercentage;
	}

	public void setCollectionPosition(String collectionPosition){
		this.collectionPosition = collectionPosition;
	}

	public String getCollectionPosition(){
		return collectionPosition;
	}

	public void setWaistTypePosition(String waistTypePosition){
		this.waistTypePosition = waistTypePosition;
	}

	public String getWaistTypePosition(){
		return waistTypePosition;
	}

	public void setMaxPrice(String maxPrice){
		this.maxPrice = maxPrice;
	}

	public String getMaxPrice(){
		return maxPrice;
	}

	public void setConfigId(String configId){
		this.configId = configId;
	}

	public String getConfigId(){
		return configId;
	}

	public void setSpecialPrice(String specialPrice){
		this.specialPrice = specialPrice;
	}

	public String getSpecialPrice(){
		return specialPrice;
	}

	public void setMaxOriginalPrice(String maxOriginalPrice){
		this.maxOriginalPrice = maxOriginalPrice;
	}

	public String getMaxOriginalPrice(){
		return maxOriginalPrice;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setBrandDescription(String brandDescription){
		this.brandDescription = brandDescription;
	}

	public String getBrandDescription(){
		return brandDescription;
	}

	public void setBannerLink(String bannerLink){
		this.bannerLink = bannerLink;
	}

	public String getBannerLink(){
		return bannerLink;
	}

	public void setOfferImageUrl(String offerImageUrl){
		this.offerImageUrl = offerImageUrl;
	}

	public String getOfferImageUrl(){
		return offerImageUrl;
	}

	public void setPatternPosition(String patternPosition){
		this.patternPosition = patternPosition;
	}

	public String getPatternPosition(){
		return patternPosition;
	}

	/**
	 * Builds one line listing the fields in declaration order under their JSON key names, each
	 * value wrapped in single quotes; a null field prints as 'null', e.g. price = 'null'.
	 */
	@Override
 	public String toString(){
		// Object-typed values print through their own toString, so a Double 15.0 shows as '15.0';
		// size_chart is left out of this text.
		return 
			"Attributes{" +
			"original_price = '" + originalPrice + '\'' + 
			",fit_position = '" + fitPosition + '\'' + 
			",waistband_position = '" + waistbandPosition + '\'' + 
			",gender_position = '" + genderPosition + '\'' + 
			",description = '" + description + '\'' + 
			",fly_style_position = '" + flyStylePosition + '\'' + 
			",belt_loop = '" + beltLoop + '\'' + 
			",fk_catalog_supplier = '" + fkCatalogSupplier + '\'' + 
			",attribute_set_id = '" + attributeSetId + '\'' + 
			",sub_type_position = '" + subTypePosition + '\'' + 
			",brand_image = '" + brandImage + '\'' + 
			",new_promotion_stickers_position = '" + newPromotionStickersPosition + '\'' + 
			",price = '" + price + '\'' + 
			",id_catalog_config = '" + idCatalogConfig + '\'' + 
			",rank = '" + rank + '\'' + 
			",categories = '" + categories + '\'' + 
			",type_position = '" + typePosition + '\'' + 
			",sku = '" + sku + '\'' + 
			",brand = '" + brand + '\'' + 
			",max_special_price = '" + maxSpecialPrice + '\'' +
			",fabric_position = '" + fabricPosition + '\'' + 
			",display_url_if_out_of_stock = '" + displayUrlIfOutOfStock + '\'' + 
			",brand_name = '" + brandName + '\'' + 
			",grouped_color_products = '" + groupedColorProducts + '\'' + 
			",display_if_out_of_stock = '" + displayIfOutOfStock + '\'' + 
			",activated_at = '" + activatedAt + '\'' + 
			",max_saving_percentage = '" + maxSavingPercentage + '\'' +
			",collection_position = '" + collectionPosition + '\'' + 
			",waist_type_position = '" + waistTypePosition + '\'' + 
			",max_price = '" + maxPrice + '\'' + 
			",config_id = '" + configId + '\'' + 
			",special_price = '" + specialPrice + '\'' + 
			",max_original_price = '" + maxOriginalPrice + '\'' + 
			",name = '" + name + '\'' + 
			",brand_description = '" + brandDescription + '\'' + 
			",banner_link = '" + bannerLink + '\'' + 
			",offer_image_url = '" + offerImageUrl + '\'' + 
			",pattern_position = '" + patternPosition + '\'' + 
			"}";
		}

    /**
     * Accessors for size_chart; Gson fills the field from its JSON key regardless of where these
     * methods sit.
     */
    public String getSizeChart() {
        return sizeChart;
    }

    /**
     * Stores the value unchecked, like the other setters.
     */
    public void setSizeChart(String sizeChart) {
        this.sizeChart = sizeChart;
    }
}
