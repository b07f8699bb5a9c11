/*
 * Gson model of one store record, holding identity, name, address parts, contact numbers,
 * coordinates, timing and availability fields. Each field is mapped from a snake_case key by
 * @SerializedName, except storeHaircutInventory, which uses a camelCase key. Every mapped value,
 * including the numeric ones, is held as a String, so parsing is left to callers. isSelected is
 * the only field with no JSON mapping annotation, and it carries a per-instance flag that is set
 * through setSelected.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreCollection {
    /**
     * idStore and storeCode come from separate keys, and nothing here ties one to the other.
     */
    @SerializedName("id_store")
    @Expose
    private String idStore;

    @SerializedName("store_code")
    @Expose
    private String storeCode;
    @SerializedName("store_name")
    @Expose
    private String  storeName;
    @SerializedName("store_city_name")
    @Expose
    private String storeCityName;
    @SerializedName("store_state_description")
    @Expose
    private String storeStateDescription;
    @SerializedName("store_postalcode")
    @Expose
    private String storePostalcode;
    @SerializedName("store_address1")
    @Expose
    private String storeAddress1;
    /**
     * storeContactNumber and storeLandlineNumber come from separate keys and are not merged here.
     */
    @SerializedName("store_contact_number")
    @Expose
    private String storeContactNumber;
    @SerializedName("store_landmark")
    @Expose
    private String storeLandmark;
    /**
     * Longitude and latitude arrive as strings. A caller doing arithmetic must parse them, and a
     * parse such as Double.parseDouble throws NumberFormatException on text that is not a number.
     */
    @SerializedName("store_longitude")
    @Expose
    private String storeLongitude;
    @SerializedName("store_latitude")
    @Expose
    private String storeLatitude;
    @SerializedName("store_landline_number")
    @Expose
    private String storeLandlineNumber;
    /**
     * A plain string; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("store_location_url")
    @Expose
    private String storeLocationUrl;
    @SerializedName("store_address2")
    @Expose
    private String storeAddress2;
    @SerializedName("store_manager_name")
    @Expose
    private String storeManagerName;
    @SerializedName("store_email_address")
    @Expose
    private String storeEmailAddress;
    /**
     * Timing text as sent; no opening-hours parsing happens here.
     */
    @SerializedName("store_timing")
    @Expose
    private String storeTiming;
    /**
     * Held as a string rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
    @SerializedName("available_for_bopfs")
    @Expose
    private String availableForBopfs;
    /**
     * A string, so any unit or format is whatever the JSON sent. It is not computed from the
     * coordinates here.
     */
    @SerializedName("distance")
    @Expose
    private  String distance;

    /**
     * Unlike the other keys this one is camelCase, so the JSON name must match it exactly,
     * including case.
     */
    @SerializedName("storeHaircutInventory")
    @Expose
    private String storeHaircutInventory;

    private boolean isSelected;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreCityName() {
        return storeCityName;
    }

    public void setStoreCityName(String storeCityName) {
        this.storeCityName = storeCityName;
    }

    public String getStoreStateDescription() {
        return storeStateDescription;
    }

    public void setStoreStateDescription(String storeStateDescription) {
        this.storeStateDescription = storeStateDescription;
    }

    public String getStoreAddress1() {
        return storeAddress1;
    }

    public void setStoreAddress1(String storeAddress1) {
        this.storeAddress1 = storeAddress1;
    }

    public String getStoreAddress2() {
        return storeAddress2;
    }

    public void setStoreAddress2(String storeAddress2) {
        this.storeAddress2 = storeAddress2;
    }

    public String getStorePostalcode() {
        return storePostalcode;
    }

    public void setStorePostalcode(String storePostalcode) {
        this.storePostalcode = storePostalcode;
    }

    public String getStoreContactNumber() {
        return storeContactNumber;
    }

    public void setStoreContactNumber(String storeContactNumber) {
        this.storeContactNumber = storeContactNumber;
    }

    public String getStoreLandlineNumber() {
        return storeLandlineNumber;
    }

    public void setStoreLandlineNumber(String storeLandlineNumber) {
        this.storeLandlineNumber = storeLandlineNumber;
    }

    public String getStoreTiming() {
        return storeTiming;
    }

    public void setStoreTiming(String storeTiming) {
        this.storeTiming = storeTiming;
    }

    public String getStoreLatitude() {
        return storeLatitude;
    }

    public void setStoreLatitude(String storeLatitude) {
        this.storeLatitude = storeLatitude;
    }

    public String getStoreLongitude() {
        return storeLongitude;
    }

    public void setStoreLongitude(String storeLongitude) {
        this.storeLongitude = storeLongitude;
    }

    public String getStoreLandmark() {
        return storeLandmark;
    }

    public void setStoreLandmark(String storeLandmark) {
        this.storeLandmark = storeLandmark;
    }

    public String getStoreLocationUrl() {
        return storeLocationUrl;
    }

    public void setStoreLocationUrl(String storeLocationUrl) {
        this.storeLocationUrl = storeLocationUrl;
    }

    public String getStoreManagerName() {
        return storeManagerName;
    }

    public void setStoreManagerName(String storeManagerName) {
        this.storeManagerName = storeManagerName;
    }

    public String getStoreEmailAddress() {
        return storeEmailAddress;
    }

    public void setStoreEmailAddress(String storeEmailAddress) {
        this.storeEmailAddress = storeEmailAddress;
    }

    public String getAvailableForBopfs() {
        return availableForBopfs;
    }

    public void setAvailableForBopfs(String availableForBopfs) {
        this.availableForBopfs = availableForBopfs;
    }

    public String getIdStore() {
        return idStore;
    }

    public void setIdStore(String idStore) {
        this.idStore = idStore;
    }

    public String getStoreHaircutInventory() {
        return storeHaircutInventory;
    }

    public void setStoreHaircutInventory(String storeHaircutInventory) {
        this.storeHaircutInventory = storeHaircutInventory;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this instance, so keeping a single store selected in a list means clearing the
     * flag on all the others.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
