/*
 * Holds the pricing, stock, size and shipping values of one product entry as Gson maps them from
 * JSON. Each field is filled by matching its SerializedName key, so the order of declarations and
 * accessors makes no difference to parsing. All but two fields are Strings kept as sent, including
 * prices, percentages and flags, so the caller must parse any value before doing arithmetic or
 * comparisons with it.
 */
package com.talnerio.all.fashionapp.rest.response.product_detail;

import com.google.gson.annotations.SerializedName;

public class Meta {

	/**
	 * fkCatalogShipmentType and catalogShipmentType are separate keys with separate fields, and
	 * setting one never changes the other.
	 */
	@SerializedName("fk_catalog_shipment_type")
	private String fkCatalogShipmentType;

	@SerializedName("product_shipping_cost")
	private String productShippingCost;

	/**
	 * quantity arrives as text, so a count such as "3" must be parsed before it is compared with
	 * zero, and a missing key leaves null rather than 0.
	 */
	@SerializedName("quantity")
	private String quantity;


	@SerializedName("size")
	private String size;

	/**
	 * showNetPrice and showCutPrice are text flags, not booleans, so checks must compare strings.
	 * Their JSON keys are camelCase, unlike most keys here.
	 */
	@SerializedName("showNetPrice")
	private String showNetPrice;

	/**
	 * price, cutprice, netprice, specialPrice and saving are all unparsed strings, so using them
	 * in sums means converting each one and handling null or empty text.
	 */
	@SerializedName("price")
	private String price;

	@SerializedName("cutprice")
	private String cutprice;

	@SerializedName("sku")
	private String sku;

	@SerializedName("discount_percent")
	private String discountPercent;

	@SerializedName("simple_plp_offerstickers_position")
	private String simplePlpOfferstickersPosition;

	/**
	 * isHeavy is a String even though it reads like a flag, unlike hasLooks below, which Gson
	 * parses as a real boolean.
	 */
	@SerializedName("is_heavy")
	private String isHeavy;

	@SerializedName("catalog_shipment_type")
	private String catalogShipmentType;

	@SerializedName("pincode_group")
	private String pincodeGroup;

	/**
	 * A primitive boolean cannot be null, so a response without hasLooks reads as false, the same
	 * as an explicit false.
	 */
	@SerializedName("hasLooks")
	private boolean hasLooks;

	@SerializedName("maximum_discount")
	private String maximumDiscount;

	@SerializedName("showCutPrice")
	private String showCutPrice;

	@SerializedName("tax_percent")
	private String taxPercent;

	@SerializedName("saving")
	private String saving;

	/**
	 * The accessors for standardSizePosition sit here while its field is declared further down,
	 * and both refer to the same field.
	 */
	public String getStandardSizePosition() {
		return standardSizePosition;
	}

	public void setStandardSizePosition(String standardSizePosition) {
		this.standardSizePosition = standardSizePosition;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	@SerializedName("standard_size_position")
	private String standardSizePosition;

	@SerializedName("size_position")
	private String sizePosition;

	/**
	 * This field is an int, so a missing key reads as 0, and Gson fails the whole parse if the
	 * value is text that is not a number.
	 */
	@SerializedName("is_supplier_display")
	private int isSupplierDisplay;

	@SerializedName("processing_time")
	private String processingTime;

	@SerializedName("netprice")
	private String netprice;

	@SerializedName("emi_avail")
	private String emiAvail;

	@SerializedName("sku_supplier_simple")
	private String skuSupplierSimple;

	public void setFkCatalogShipmentType(String fkCatalogShipmentType){
		this.fkCatalogShipmentType = fkCatalogShipmentType;
	}

	public String getFkCatalogShipmentType(){
		return fkCatalogShipmentType;
	}

	public void setProductShippingCost(String productShippingCost){
		this.productShippingCost = productShippingCost;
	}

	public String getProductShippingCost(){
		return productShippingCost;
	}

	public void setSize(String size){
		this.size = size;
	}

	public String getSize(){
		return size;
	}

	public void setShowNetPrice(String showNetPrice){
		this.showNetPrice = showNetPrice;
	}

	public String getShowNetPrice(){
		return showNetPrice;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public String getPrice(){
		return price;
	}

	public void setCutprice(String cutprice){
		this.cutprice = cutprice;
	}

	public String getCutprice(){
		return cutprice;
	}

	public void setSku(String sku){
		this.sku = sku;
	}

	public String getSku(){
		return sku;
	}

	public void setDiscountPercent(String discountPercent){
		this.discountPercent = discountPercent;
	}

	public String getDiscountPercent(){
		return discountPercent;
	}

	public void setSimplePlpOfferstickersPosition(String simplePlpOfferstickersPosition){
		this.simplePlpOfferstickersPosition = simplePlpOfferstickersPosition;
	}

	public String getSimplePlpOfferstickersPosition(){
		return simplePlpOfferstickersPosition;
	}

	public void setIsHeavy(String isHeavy){
		this.isHeavy = isHeavy;
	}

	public String getIsHeavy(){
		return isHeavy;
	}

	public void setCatalogShipmentType(String catalogShipmentType){
		this.catalogShipmentType = catalogShipmentType;
	}

	public String getCatalogShipmentType(){
		return catalogShipmentType;
	}

	public void setPincodeGroup(String pincodeGroup){
		this.pincodeGroup = pincodeGroup;
	}

	public String getPincodeGroup(){
		return pincodeGroup;
	}

	public void setHasLooks(boolean hasLooks){
		this.hasLooks = hasLooks;
	}

	/**
	 * The getter follows the isX style for boolean getters, which turns the field hasLooks into
	 * isHasLooks.
	 */
	public boolean isHasLooks(){
		return hasLooks;
	}

	public void setMaximumDiscount(String maximumDiscount){
		this.maximumDiscount = maximumDiscount;
	}

	public String getMaximumDiscount(){
		return maximumDiscount;
	}

	public void setShowCutPrice(String showCutPrice){
		this.showCutPrice = showCutPrice;
	}

	public String getShowCutPrice(){
		return showCutPrice;
	}

	public void setTaxPercent(String taxPercent){
		this.taxPercent = taxPercent;
	}

	public String getTaxPercent(){
		return taxPercent;
	}

	public void setSaving(String saving){
		this.saving = saving;
	}

	public String getSaving(){
		return saving;
	}

	public void setSizePosition(String sizePosition){
		this.sizePosition = sizePosition;
	}

	public String getSizePosition(){
		return sizePosition;
	}

	public void setIsSupplierDisplay(int isSupplierDisplay){
		this.isSupplierDisplay = isSupplierDisplay;
	}

	public int getIsSupplierDisplay() {
		return isSupplierDisplay;
	}

	public void setProcessingTime(String processingTime){
		this.processingTime = processingTime;
	}

	public String getProcessingTime(){
		return processingTime;
	}

	public void setNetprice(String netprice) {
		this.netprice = netprice;
	}

	public String getNetprice() {
		return netprice;
	}

	public void setEmiAvail(String emiAvail) {
		this.emiAvail = emiAvail;
	}

	public String getEmiAvail() {
		return emiAvail;
	}

	public void setSkuSupplierSimple(String skuSupplierSimple){
		this.skuSupplierSimple = skuSupplierSimple;
	}

	public String getSkuSupplierSimple(){
		return skuSupplierSimple;
	}


	/**
	 * The special price and its from and to dates are kept as raw strings, so any check against a
	 * date window must parse them first.
	 */
	@SerializedName("special_price")
	private String specialPrice;

	@SerializedName("special_from_date")
	private String specialFromDate;

	@SerializedName("special_to_date")
	private String specialToDate;

	public String getSpecialFromDate() {
		return specialFromDate;
	}

	public void setSpecialFromDate(String specialFromDate) {
		this.specialFromDate = specialFromDate;
	}

	public String getSpecialToDate() {
		return specialToDate;
	}

	public void setSpecialToDate(String specialToDate) {
		this.specialToDate = specialToDate;
	}

	public String getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(String specialPrice) {
		this.specialPrice = specialPrice;
	}
}
