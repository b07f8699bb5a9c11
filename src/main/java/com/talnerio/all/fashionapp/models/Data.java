/*
 * Serves as one catch-all response body that Gson fills from JSON, so a given payload fills only
 * the keys it contains and leaves every other field null, false or 0. Fields with @SerializedName
 * take that JSON key, and the rest take their own field name, so renaming such a field changes
 * which key is read. The data field nests another Data of the same class, so a wrapped payload is
 * read through getData(). Getters and setters pass fields straight through with no checks.
 */
package com.talnerio.all.fashionapp.models;

import com.talnerio.all.fashionapp.rest.request.CMSData;
import com.talnerio.all.fashionapp.rest.response.category.ChildrenItem;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;
import com.talnerio.all.fashionapp.rest.response.my_order.OrderSummary;
import com.talnerio.all.fashionapp.rest.response.payment_config.PaymentConfig;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    /**
     * Read from access_token; tokenType and expiresIn beside it come from token_type and
     * expires_in.
     */
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Declared as List, unlike the ArrayList fields here, so callers see only the List interface.
     */
    private List<AddressCollection> addresses;

    private String appStoreUrl;

    /**
     * Kept as text; parse it before doing arithmetic, and expect null when the key is missing.
     */
    private String cartQuantityCount;

    @SerializedName("cat_home")
    private String catHome;

    /**
     * List of ChildrenItem; null, not empty, when children is absent.
     */
    @SerializedName("children")
    private ArrayList<ChildrenItem> children;

    private String city;

    /**
     * Snake-case field names such as city_code and country_id match their JSON keys directly, so
     * they need no annotation.
     */
    private String city_code;

    private String country_id;

    /**
     * Gson fills this recursively from a data object, so fields sent one level down are read
     * through getData() rather than on this instance.
     */
    private Data data;

    private String delivery_date;

    private ProfileDetails details;

    private String email;

    private Errors errors;

    /**
     * A String rather than a number, so the caller converts it.
     */
    @SerializedName("expires_in")
    private String expiresIn;

    private String facet;

    /**
     * Totals and amounts here are strings, unlike orderTotal, which is an int.
     */
    private String grandTotal;

    @SerializedName("id_catalog_category")
    private String idCatalogCategory;

    /**
     * A flag kept as text rather than a boolean, so callers compare the string.
     */
    private String is_deliverable;

    @SerializedName("l2l3_microsite")
    private String l2l3Microsite;

    /**
     * lft and rgt are strings even when the JSON sends numbers, because Gson's String adapter
     * accepts a JSON number and keeps its text.
     */
    @SerializedName("lft")
    private String lft;

    /**
     * Read from storeDetails; the m prefix exists only in Java, and the accessors drop it.
     */
    @SerializedName("storeDetails")
    private List<StoreCollection> mStoreCollectionList;

    @SerializedName("menu_show")
    private String menuShow;

    @SerializedName("name")
    private String name;

    /**
     * Reads notification_preference, or stock_notify_preference when that key is the one present.
     * If both appear, Gson keeps the one that comes later in the JSON.
     */
    @SerializedName(value = "notification_preference", alternate = "stock_notify_preference")
    private String notificationPref;

    private String orderId;

    private String orderNumber;

    /**
     * Primitive int: a missing key leaves 0, and a fractional JSON number fails the whole parse.
     */
    private int orderTotal;

    /**
     * ArrayList of OrderSummary; null when orders is absent.
     */
    private ArrayList<OrderSummary> orders;

    @SerializedName("parent")
    private String parent;

    /**
     * payment and paymentCollection are separate objects read from keys of those names.
     */
    private Payment payment;

    private PaymentCollection paymentCollection;

    /**
     * Stored under the JSON key payment_config, while its accessors are named getPaymentConfig and
     * setPaymentConfig.
     */
    private PaymentConfig payment_config;

    private String paymentMethod;

    private String pendingPayableAmount;

    private String region_code;

    private String requestId;

    private Result result;

    /**
     * Rows of CMSData under results, distinct from result above, which is a single Result.
     */
    private ArrayList<CMSData> results;

    @SerializedName("rgt")
    private String rgt;

    /**
     * Primitive, so an absent root key reads as false.
     */
    @SerializedName("root")
    private boolean root;

    /**
     * Search terms; null when the key is absent.
     */
    private ArrayList<SearchTerm> search;

    /**
     * Declared as Object, so Gson builds a generic tree: a JSON object becomes a map, an array
     * becomes a list and a number becomes a Double. Callers must check the runtime type before
     * using it.
     */
    @SerializedName("segments")
    private Object segments;

    private String state;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("url_key")
    private String urlKey;

    /**
     * Version code, name and severity all arrive as strings, so comparing versions needs parsing
     * by the caller.
     */
    private String version_code;

    private String version_name;

    private String version_severity;

    public String getAccessToken(){
        return this.accessToken;
    }

    public void setAccessToken(String accessToken){
        this.accessToken = accessToken;
    }

    public List<AddressCollection> getAddresses(){
        return this.addresses;
    }

    public void setAddresses(List<AddressCollection> addresses){
        this.addresses = addresses;
    }

    public String getAppStoreUrl(){
        return this.appStoreUrl;
    }

    public void setAppStoreUrl(String appStoreUrl){
        this.appStoreUrl = appStoreUrl;
    }

    public String getCartQuantityCount(){
        return this.cartQuantityCount;
    }

    public void setCartQuantityCount(String cartQuantityCount){
        this.cartQuantityCount = cartQuantityCount;
    }

    public String getCatHome(){
        return this.catHome;
    }

    public void setCatHome(String catHome){
        this.catHome = catHome;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up here.
     */
    public ArrayList<ChildrenItem> getChildren(){
        return this.children;
    }

    public void setChildren(ArrayList<ChildrenItem> children){
        this.children = children;
    }

    public String getCity(){
        return this.city;
    }

    public void setCity(String city){
        this.city = city;
    }

    public String getCity_code(){
        return this.city_code;
    }

    public void setCity_code(String city_code){
        this.city_code = city_code;
    }

    public String getCountry_id(){
        return this.country_id;
    }

    public void setCountry_id(String country_id){
        this.country_id = country_id;
    }

    /**
     * Returns the nested payload, not this object.
     */
    public Data getData(){
        return this.data;
    }

    public void setData(Data data){
        this.data = data;
    }

    public String getDelivery_date(){
        return this.delivery_date;
    }

    public void setDelivery_date(String delivery_date){
        this.delivery_date = delivery_date;
    }

    public ProfileDetails getDetails(){
        return this.details;
    }

    public void setDetails(ProfileDetails details){
        this.details = details;
    }

    public String getEmail(){
        return this.email;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public Errors getErrors(){
        return this.errors;
    }

    public void setErrors(Errors errors){
        this.errors = errors;
    }

    public String getExpiresIn(){
        return this.expiresIn;
    }

    public void setExpiresIn(String expiresIn){
        this.expiresIn = expiresIn;
    }

    public String getFacet(){
        return this.facet;
    }

    public void setFacet(String facet){
        this.facet = facet;
    }

    public String getGrandTotal(){
        return this.grandTotal;
    }

    public void setGrandTotal(String grandTotal){
        this.grandTotal = grandTotal;
    }

    public String getIdCatalogCategory(){
        return this.idCatalogCategory;
    }

    public void setIdCatalogCategory(String idCatalogCategory){
        this.idCatalogCategory = idCatalogCategory;
    }

    public String getIs_deliverable(){
        return this.is_deliverable;
    }

    public void setIs_deliverable(String is_deliverable){
        this.is_deliverable = is_deliverable;
    }

    public String getL2l3Microsite(){
        return this.l2l3Microsite;
    }

    public void setL2l3Microsite(String l2l3Microsite){
        this.l2l3Microsite = l2l3Microsite;
    }

    public String getLft(){
        return this.lft;
    }

    public void setLft(String lft){
        this.lft = lft;
    }

    public String getMenuShow(){
        return this.menuShow;
    }

    public void setMenuShow(String menuShow){
        this.menuShow = menuShow;
    }

    public String getName(){
        return this.name;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getNotificationPref(){
        return this.notificationPref;
    }

    public void setNotificationPref(String notificationPref){
        this.notificationPref = notificationPref;
    }

    public String getOrderId(){
        return this.orderId;
    }

    public void setOrderId(String orderId){
        this.orderId = orderId;
    }

    public String getOrderNumber(){
        return this.orderNumber;
    }

    public void setOrderNumber(String orderNumber){
        this.orderNumber = orderNumber;
    }

    public int getOrderTotal(){
        return this.orderTotal;
    }

    public void setOrderTotal(int orderTotal){
        this.orderTotal = orderTotal;
    }

    public ArrayList<OrderSummary> getOrders(){
        return this.orders;
    }

    public void setOrders(ArrayList<OrderSummary> orders){
        this.orders = orders;
    }

    public String getParent(){
        return this.parent;
    }

    public void setParent(String parent){
        this.parent = parent;
    }

    public Payment getPayment(){
        return this.payment;
    }

    public void setPayment(Payment payment){
        this.payment = payment;
    }

    public PaymentCollection getPaymentCollection(){
        return this.paymentCollection;
    }

    public void setPaymentCollection(PaymentCollection paymentCollection){
        this.paymentCollection = paymentCollection;
    }

    public PaymentConfig getPaymentConfig(){
        return this.payment_config;
    }

    public void setPaymentConfig(PaymentConfig payment_config){
        this.payment_config = payment_config;
    }

    public String getPaymentMethod(){
        return this.paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod){
        this.paymentMethod = paymentMethod;
    }

    public String getPendingPayableAmount(){
        return this.pendingPayableAmount;
    }

    public void setPendingPayableAmount(String pendingPayableAmount){
        this.pendingPayableAmount = pendingPayableAmount;
    }

    public String getRegion_code(){
        return this.region_code;
    }

    public void setRegion_code(String region_code){
        this.region_code = region_code;
    }

    public String getRequestId(){
        return this.requestId;
    }

    public void setRequestId(String requestId){
        this.requestId = requestId;
    }

    public Result getResult(){
        return this.result;
    }

    public void setResult(Result result){
        this.result = result;
    }

    public ArrayList<CMSData> getResults(){
        return this.results;
    }

    public void setResults(ArrayList<CMSData> results){
        this.results = results;
    }

    public String getRgt(){
        return this.rgt;
    }

    public void setRgt(String rgt){
        this.rgt = rgt;
    }

    public ArrayList<SearchTerm> getSearch(){
        return this.search;
    }

    public void setSearch(ArrayList<SearchTerm> search){
        this.search = search;
    }

    public Object getSegments(){
        return this.segments;
    }

    public void setSegments(Object segments){
        this.segments = segments;
    }

    public String getState(){
        return this.state;
    }

    public void setState(String state){
        this.state = state;
    }

    public String getTokenType(){
        return this.tokenType;
    }

    public void setTokenType(String tokenType){
        this.tokenType = tokenType;
    }

    public String getUrlKey(){
        return this.urlKey;
    }

    public void setUrlKey(String urlKey){
        this.urlKey = urlKey;
    }

    public String getVersion_code(){
        return this.version_code;
    }

    public void setVersion_code(String version_code){
        this.version_code = version_code;
    }

    public String getVersion_name(){
        return this.version_name;
    }

    public void setVersion_name(String version_name){
        this.version_name = version_name;
    }

    public String getVersion_severity(){
        return this.version_severity;
    }

    public void setVersion_severity(String version_severity){
        this.version_severity = version_severity;
    }

    public boolean isRoot(){
        return this.root;
    }

    public void setRoot(boolean root){
        this.root = root;
    }

    /**
     * Returns the list read from storeDetails, by reference.
     */
    public List<StoreCollection> getStoreCollectionList() {
        return mStoreCollectionList;
    }

    public void setStoreCollectionList(List<StoreCollection> mStoreCollectionList) {
        this.mStoreCollectionList = mStoreCollectionList;
    }

    private CheckDeliveryResponse checkDeliveryResponse;

    /**
     * Null when the response has no checkDeliveryResponse object.
     */
    public CheckDeliveryResponse getCheckDeliveryResponse() { return checkDeliveryResponse; }

    /**
     * A pin code's delivery check for one product.
     */
    public static class CheckDeliveryResponse {
        /**
         * False when the key is missing, which callers cannot tell apart from not serviceable.
         */
        private boolean serviceable;
        /**
         * Free text as sent; nothing here parses it.
         */
        private String deliveryTime;

        public boolean isServiceable() { return serviceable; }
        public String getDeliveryTime() { return deliveryTime; }
    }
}
