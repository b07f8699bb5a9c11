/*
 * Gson model for a product detail payload. It holds the parent product's prices, images, colour
 * options, promotions, description blocks and Attributes, plus one SimplesItem per size. Prices
 * and savings stay Strings as received. A few fields have no annotation and are read by their Java
 * names. List accessors return the stored lists themselves, so callers that change a returned list
 * change this object.
 */
package com.talnerio.all.fashionapp.rest.response.pdp;

import com.talnerio.all.fashionapp.models.PromotionMessage;
import com.talnerio.all.fashionapp.rest.response.product_list.WishList;
import com.talnerio.all.fashionapp.rest.response.saved_item.DataItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Data{

	/**
	 * The Java name keeps the key's spelling, "addtional".
	 */
	@SerializedName("addtional_images")
	private String addtionalImages;

	/**
	 * A primitive, so it reads as false when the key is missing.
	 */
	@SerializedName("pick_from_store_enable")
	private boolean isPickFromStore;

	@SerializedName("share_url")
	private String shareUrl;

	@SerializedName("price")
	private String price;

	@SerializedName("special_price")
	private String specialPrice;

	@SerializedName("categories")
	private String categories;

	@SerializedName("saving")
	private String saving;

	@SerializedName("activated_at")
	private String activatedAt;

	/**
	 * Fully qualified because this package has its own ImageListItem; this list holds the
	 * product_detail type, and the pdp class is not used here.
	 */
	@SerializedName("image_list")
	private ArrayList<com.talnerio.all.fashionapp.rest.response.product_detail.ImageListItem> imageList;

	@SerializedName("brand")
	private String brand;

	@SerializedName("id_catalog_config")
	private String idCatalogConfig;

	/**
	 * The "m" prefix is dropped by the accessors, getPromotionMessages and setPromotionMessages.
	 */
	@SerializedName("promotion_message")
	private ArrayList<PromotionMessage> mPromotionMessages;

	@SerializedName("attributes")
	private Attributes attributes;

	@SerializedName("product_description")
	private List<ProductDescription> productDescription;

	@SerializedName("name")
	private String name;

	/**
	 * With no annotation, Gson fills this from a "count" key under default field naming, and it
	 * stays 0 when the key is absent.
	 */
	private int count;

	@SerializedName("gst_message")
	private String gstMessage;

	@SerializedName("max_price")
	private String maxPrice;

	@SerializedName("sku")
	private String sku;

	/**
	 * Each entry is one size of the product with its own Attributes and Meta. SimplesItem.clone
	 * can copy an entry without sharing those objects.
	 */
	@SerializedName("simples")
	private List<SimplesItem> simples;

	@SerializedName("attribute_set_id")
	private String attributeSetId;

	@SerializedName("url")
	private String url;

	@SerializedName("colorGroup")
	private ArrayList<ColorGroup> colorGroupList;

	/**
	 * A primitive boolean here, while Meta keeps its "soldout" as a String and ColorGroup uses a
	 * boxed Boolean. Check which type a caller is reading.
	 */
	@SerializedName("soldout")
	private boolean soldout;

	/**
	 * items and wishlist also have no annotation, so they bind to JSON keys named "items" and
	 * "wishlist" if present, and otherwise stay null.
	 */
	private ArrayList<DataItem> items;
	private WishList wishlist;

	public String getActivatedAt() {
		return activatedAt;
	}

	public void setActivatedAt(String activatedAt) {
		this.activatedAt = activatedAt;
	}

	public String getAddtionalImages() {
		return addtionalImages;
	}

	public void setAddtionalImages(String addtionalImages) {
		this.addtionalImages = addtionalImages;
	}

	public String getAttributeSetId() {
		return attributeSetId;
	}

	public void setAttributeSetId(String attributeSetId) {
		this.attributeSetId = attributeSetId;
	}

	public Attributes getAttributes() {
		return attributes;
	}

	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getCategories() {
		return categories;
	}

	public void setCategories(String categories) {
		this.categories = categories;
	}

	public ArrayList<ColorGroup> getColorGroupList() {
		return colorGroupList;
	}

	public void setColorGroupList(ArrayList<ColorGroup> colorGroupList) {
		this.colorGroupList = colorGroupList;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getGstMessage() {
		return gstMessage;
	}

	public void setGstMessage(String gstMessage) {
		this.gstMessage = gstMessage;
	}

	public String getIdCatalogConfig() {
		return idCatalogConfig;
	}

	public void setIdCatalogConfig(String idCatalogConfig) {
		this.idCatalogConfig = idCatalogConfig;
	}

	public ArrayList<com.talnerio.all.fashionapp.rest.response.product_detail.ImageListItem> getImageList() {
		return imageList;
	}

	public void setImageList(ArrayList<com.talnerio.all.fashionapp.rest.response.product_detail.ImageListItem> imageList) {
		this.imageList = imageList;
	}

	public ArrayList<DataItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<DataItem> items) {
		this.items = items;
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public List<ProductDescription> getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(List<ProductDescription> productDescription) {
		this.productDescription = productDescription;
	}

	public ArrayList<PromotionMessage> getPromotionMessages() {
		return mPromotionMessages;
	}

	public void setPromotionMessages(ArrayList<PromotionMessage> mPromotionMessages) {
		this.mPromotionMessages = mPromotionMessages;
	}

	public String getSaving() {
		return saving;
	}

	public void setSaving(String saving) {
		this.saving = saving;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public List<SimplesItem> getSimples() {
		return simples;
	}

	public void setSimples(List<SimplesItem> simples) {
		this.simples = simples;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(String specialPrice) {
		this.specialPrice = specialPrice;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public WishList getWishlist() {
		return wishlist;
	}

	public void setWishlist(WishList wishlist) {
		this.wishlist = wishlist;
	}

	public boolean isSoldout() {
		return soldout;
	}

	public void setSoldout(boolean soldout) {
		this.soldout = soldout;
	}

	public boolean isPickFromStore() {
		return isPickFromStore;
	}

	public void setPickFromStore(boolean pickFromStore) {
		isPickFromStore = pickFromStore;
	}

	/**
	 * One description block: a free-form feature map plus description and wash-care text. It is a
	 * non-static inner class, so each instance is tied to an enclosing Data instance.
	 */
	public class ProductDescription {

		@Expose
		@SerializedName("features")
		private Map<String, String> features;

		@SerializedName("description")
		String description;

		@SerializedName("wash_care")
		String washCare;

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public Map<String, String> getFeatures() {
			return features;
		}

		public void setFeatures(Map<String, String> features) {
			this.features = features;
		}

		public String getWashCare() {
			return washCare;
		}

		public void setWashCare(String washCare) {
			this.washCare = washCare;
		}

		/**
		 * Typed holder for common garment features, one String per JSON key. The features field
		 * above is a Map, so it does not bind to this class.
		 */
		public class Features{

			@SerializedName("occasion")
			private String occasion;

			@SerializedName("fabric")
			private String fabric;

			@SerializedName("sleeve_type")
			private String sleeve_type;

			@SerializedName("pattern")
			private String pattern;

			/**
			 * The Java name keeps the abbreviated key "specfc_fabrc".
			 */
			@SerializedName("specfc_fabrc")
			private String specfc_fabrc;

			@SerializedName("type")
			private String type;

			@SerializedName("fit")
			private String fit;

			@SerializedName("neck_type")
			private String neck_type;

			@SerializedName("length")
			private String length;

			public String getFabric() {
				return fabric;
			}

			public void setFabric(String fabric) {
				this.fabric = fabric;
			}

			public String getFit() {
				return fit;
			}

			public void setFit(String fit) {
				this.fit = fit;
			}

			public String getLength() {
				return length;
			}

			public void setLength(String length) {
				this.length = length;
			}

			public String getNeck_type() {
				return neck_type;
			}

			public void setNeck_type(String neck_type) {
				this.neck_type = neck_type;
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

			public String getSleeve_type() {
				return sleeve_type;
			}

			public void setSleeve_type(String sleeve_type) {
				this.sleeve_type = sleeve_type;
			}

			public String getSpecfc_fabrc() {
				return specfc_fabrc;
			}

			public void setSpecfc_fabrc(String specfc_fabrc) {
				this.specfc_fabrc = specfc_fabrc;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}
		}
	}
}
