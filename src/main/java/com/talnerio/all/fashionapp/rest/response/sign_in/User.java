/*
 * Maps a customer record from sign-in JSON through Gson: snake_case keys reach camelCase fields
 * through SerializedName, while email, ip and password are matched by their own field names. Every
 * scalar value, counts and flags included, is kept as a String, so callers parse numbers or flags
 * themselves. The wishlist and address collections arrive as JSON objects keyed by string and
 * become maps of WishlistItem and AddressItem. Fields stay null for keys missing from the reply,
 * and the accessors only read or replace them.
 */
package com.talnerio.all.fashionapp.rest.response.sign_in;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class User {
    /**
     * Stored as the text sent, so any test of confirmation has to compare this string rather than
     * a boolean.
     */
    @SerializedName("is_confirmed")
    private String isConfirmed;

    /**
     * Both point totals, this one and avaialbleLoyaltyPoints, are strings, so arithmetic on them
     * needs parsing first, and a null or non-numeric value would make that parse fail.
     */
    @SerializedName("total_loyalty_points")
    private String totalLoyaltyPoints;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("last_order_name")
    private String lastOrderName;

    @SerializedName("ecc_customer_id")
    private String eccCustomerId;

    /**
     * No SerializedName on this, ip or password, so each is matched to a JSON key with the same
     * name as the field.
     */
    private String email;

    private String ip;

    @SerializedName("login_token")
    private String loginToken;

    @SerializedName("last_name")
    private String lastName;

    /**
     * Held as one string, and nothing in this class splits it into separate numbers.
     */
    @SerializedName("all_phone_numbers_csv")
    private String allPhoneNumbersCsv;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("created_at")
    private String createdAt;

    private String password;

    @SerializedName("fk_customer_loyalty_type")
    private String fkCustomerLoyaltyType;

    @SerializedName("increment_id")
    private String incrementId;

    @SerializedName("store_cards")
    private String storeCards;

    @SerializedName("last_order_phone_number")
    private String lastOrderPhoneNumber;

    @SerializedName("id_customer")
    private String idCustomer;

    /**
     * The key keeps the spelling avaialble, and the field and accessors use it too, so a rename
     * must leave the SerializedName value matching the key the server sends.
     */
    @SerializedName("avaialble_loyalty_points")
    private String avaialbleLoyaltyPoints;

    /**
     * Gson builds this from a JSON object whose member names become the map keys and whose values
     * become WishlistItem objects, and it stays null if the key is missing.
     */
    @SerializedName("wishlist_item_collection")
    private Map<String, WishlistItem> wishlistItemMap;

    /**
     * Filled the same way as the wishlist map, with each member value read into an AddressItem.
     */
    @SerializedName("address_collection")
    private Map<String, AddressItem> addressItemMap;

    /**
     * Comes from contact_number, a key separate from last_order_phone_number and the combined
     * phone list, so the three can hold different values.
     */
    @SerializedName("contact_number")
    private String phoneNumber;


    public void setLastOrderName(String lastOrderName) {
        this.lastOrderName = lastOrderName;
    }

    public String getLastOrderName() {
        return lastOrderName;
    }

    public void setIdCustomer(String idCustomer) {
        this.idCustomer = idCustomer;
    }

    public String getIdCustomer() {
        return idCustomer;
    }

    public void setIsConfirmed(String isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public String getIsConfirmed() {
        return isConfirmed;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setLastOrderPhoneNumber(String lastOrderPhoneNumber) {
        this.lastOrderPhoneNumber = lastOrderPhoneNumber;
    }

    public String getLastOrderPhoneNumber() {
        return lastOrderPhoneNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setAllPhoneNumbersCsv(String allPhoneNumbersCsv) {
        this.allPhoneNumbersCsv = allPhoneNumbersCsv;
    }

    public String getAllPhoneNumbersCsv() {
        return allPhoneNumbersCsv;
    }

    public void setFkCustomerLoyaltyType(String fkCustomerLoyaltyType) {
        this.fkCustomerLoyaltyType = fkCustomerLoyaltyType;
    }

    public String getFkCustomerLoyaltyType() {
        return fkCustomerLoyaltyType;
    }

    public void setEccCustomerId(String eccCustomerId) {
        this.eccCustomerId = eccCustomerId;
    }

    public String getEccCustomerId() {
        return eccCustomerId;
    }

    public void setStoreCards(String storeCards) {
        this.storeCards = storeCards;
    }

    public String getStoreCards() {
        return storeCards;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setAvaialbleLoyaltyPoints(String avaialbleLoyaltyPoints) {
        this.avaialbleLoyaltyPoints = avaialbleLoyaltyPoints;
    }

    public String getAvaialbleLoyaltyPoints() {
        return avaialbleLoyaltyPoints;
    }

    public void setTotalLoyaltyPoints(String totalLoyaltyPoints) {
        this.totalLoyaltyPoints = totalLoyaltyPoints;
    }

    public String getTotalLoyaltyPoints() {
        return totalLoyaltyPoints;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the map itself, so changes made through it show in this User.
     */
    public Map<String, WishlistItem> getWishlistItemMap() {
        return wishlistItemMap;
    }

    public void setWishlistItemMap(Map<String, WishlistItem> wishlistItemMap) {
        this.wishlistItemMap = wishlistItemMap;
    }

    public Map<String, AddressItem> getAddressItemMap() {
        return addressItemMap;
    }

    public void setAddressItemMap(Map<String, AddressItem> addressItemMap) {
        this.addressItemMap = addressItemMap;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
