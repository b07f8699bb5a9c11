/*
 * Gson fills this from one JSON object, matching annotated fields to their snake_case keys and
 * parsing a nested Attributes, a list of SimplesItem and a list of ImageListItem alongside. Two
 * booleans, clickEnabled and itemAvailable, carry no annotation, so Gson would read them only from
 * keys spelled exactly like the field names; clickEnabled starts true and itemAvailable false.
 * equals treats two items with the same non-null SKU as one item, so list lookups match on SKU
 * alone. toString prints the annotated fields under their key names.
 */
package com.talnerio.all.fashionapp.rest.response.saved_item;

import com.talnerio.all.fashionapp.rest.response.pdp.SimplesItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem {

    /**
     * Kept as a String, so callers compare its text rather than test a boolean.
     */
    @SerializedName("emi_avail")
    private String emiAvail;

    /**
     * Primitive boolean, so a missing soldout key leaves it false.
     */
    @SerializedName("soldout")
    private boolean soldout;

    /**
     * size_chart also exists inside Attributes; Gson fills the two copies independently from their
     * own JSON levels.
     */
    @SerializedName("size_chart")
    private String sizeChart;

	@SerializedName("url")
	private String url;

	/**
	 * Null, not empty, when the key is absent, so callers must check before iterating.
	 */
	@SerializedName("simples")
	private List<SimplesItem> simples;

	@SerializedName("activated_at")
	private String activatedAt;

	@SerializedName("saving")
	private String saving;

	@SerializedName("max_price")
	private String maxPrice;

	@SerializedName("attribute_set_id")
	private String attributeSetId;

	@SerializedName("special_price")
	private String specialPrice;

	@SerializedName("share_url")
	private String shareUrl;

	@SerializedName("price")
	private String price;

	@SerializedName("name")
	private String name;

	@SerializedName("id_catalog_config")
	private String idCatalogConfig;

	/**
	 * Several keys such as price, sku and name exist both at this level and inside the nested
	 * object, and Gson fills each copy from its own level.
	 */
	@SerializedName("attributes")
	private Attributes attributes;

	@SerializedName("categories")
	private String categories;

	@SerializedName("sku")
	private String sku;

	@SerializedName("brand")
	private String brand;

	/**
	 * A single String, separate from the image_list array below.
	 */
	@SerializedName("addtional_images")
	private String addtionalImages;

    /**
     * Reports the flag declared below, which is true unless set otherwise.
     */
    public boolean isClickEnabled() {
        return clickEnabled;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    /**
     * Gson builds DataItem through its no-argument constructor, so this true default survives
     * parsing unless the JSON has a clickEnabled key.
     */
    private boolean clickEnabled = true;

	/**
	 * Each element is an ImageListItem; the list is null when the key is absent.
	 */
	@SerializedName("image_list")
	private List<ImageListItem> imageList;

    public String getEmiAvail() {
        return emiAvail;
    }

    public void setEmiAvail(String emiAvail) {
        this.emiAvail = emiAvail;
    }

    public boolean isSoldout() {
        return soldout;
    }

    public void setSoldout(boolean soldout) {
        this.soldout = soldout;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<SimplesItem> getSimples() {
        return simples;
    }

    public void setSimples(List<SimplesItem> simples) {
        this.simples = simples;
    }

    public String getActivatedAt() {
        return activatedAt;
    }

    public void setActivatedAt(String activatedAt) {
        this.activatedAt = activatedAt;
    }

    public String getSaving() {
        return saving;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getAttributeSetId() {
        return attributeSetId;
    }

    public void setAttributeSetId(String attributeSetId) {
        this.attributeSetId = attributeSetId;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCatalogConfig() {
        return idCatalogConfig;
    }

    public void setIdCatalogConfig(String idCatalogConfig) {
        this.idCatalogConfig = idCatalogConfig;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getAddtionalImages() {
        return addtionalImages;
    }

    public void setAddtionalImages(String addtionalImages) {
        this.addtionalImages = addtionalImages;
    }

    public List<ImageListItem> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListItem> imageList) {
        this.imageList = imageList;
    }

    /**
     * Prints the annotated fields except size_chart; clickEnabled and itemAvailable are not
     * included, and soldout prints in quotes as 'true' or 'false'.
     */
    @Override
 	public String toString(){
		// Lists print as [a, b] through each element's toString, so image_list expands to
		// ImageListItem{...} entries, and a null list prints as 'null'.
		return 
			"DataItem{" + 
                    "emi_avail = '" + emiAvail + '\'' +
                    ",soldout = '" + soldout + '\'' +
                    ",url = '" + url + '\'' +
			",simples = '" + simples + '\'' +
			",activated_at = '" + activatedAt + '\'' + 
			",saving = '" + saving + '\'' + 
			",max_price = '" + maxPrice + '\'' + 
			",attribute_set_id = '" + attributeSetId + '\'' + 
			",special_price = '" + specialPrice + '\'' + 
			",share_url = '" + shareUrl + '\'' + 
			",price = '" + price + '\'' + 
			",name = '" + name + '\'' + 
			",id_catalog_config = '" + idCatalogConfig + '\'' + 
			",attributes = '" + attributes + '\'' + 
			",categories = '" + categories + '\'' + 
			",sku = '" + sku + '\'' + 
			",brand = '" + brand + '\'' + 
			",addtional_images = '" + addtionalImages + '\'' + 
			",image_list = '" + imageList + '\'' + 
			"}";
		}

    public boolean isItemAvailable() {
        return itemAvailable;
    }

    public void setItemAvailable(boolean itemAvailable) {
        this.itemAvailable = itemAvailable;
    }

    /**
     * Starts false; only setItemAvailable or a JSON key spelled itemAvailable changes it.
     */
    private boolean itemAvailable;

    // Items are considered equal when their SKUs match
    @Override
    public boolean equals(Object obj) {
        // The instanceof test also rejects null, since null is an instance of no type.
        if (!(obj instanceof DataItem)) return false;
        DataItem item = (DataItem) obj;
        // Equal when both are the same object, or when this SKU is non-null and matches the
        // other's; e.g. two items with sku "A1" but different prices are equal, while an item with
        // a null SKU equals only itself. List contains, indexOf and remove therefore find an item
        // by SKU.
        if (obj == this || (sku != null && sku.equals(item.getSku()))) return true;
        else return false;
    }

    /**
     * Top-level size_chart, separate from Attributes.getSizeChart.
     */
    public String getSizeChart() {
        return sizeChart;
    }

    public void setSizeChart(String sizeChart) {
        this.sizeChart = sizeChart;
    }
}
