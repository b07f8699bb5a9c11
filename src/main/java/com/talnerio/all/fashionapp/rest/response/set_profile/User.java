/*
 * Holds a customer record as Gson maps it from JSON: string fields for identity, contact, account
 * and loyalty data, plus two maps of address and wishlist entries. The map value types come from
 * the sign_in package, so changes there also change how this record is read. Each field is bound
 * by @SerializedName and stays null when its key is absent. Gson fills the fields directly, so the
 * accessors are plain reads and writes used by callers and by any code that builds a User by hand.
 */
package com.talnerio.all.fashionapp.rest.response.set_profile;

import com.talnerio.all.fashionapp.rest.response.sign_in.AddressItem;
import com.talnerio.all.fashionapp.rest.response.sign_in.WishlistItem;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class User {

    @SerializedName("gender")
    private String gender;

    /**
     * The customer id arrives as a String, so comparisons must use equals rather than ==.
     */
    @SerializedName("id_customer")
    private String idCustomer;

    @SerializedName("prefix")
    private String prefix;

    /**
     * is_confirmed is text rather than a boolean. Its values are not interpreted here, so callers
     * decide which value counts as confirmed.
     */
    @SerializedName("is_confirmed")
    private String isConfirmed;

    @SerializedName("ip")
    private String ip;

    @SerializedName("last_name")
    private String lastName;

    /**
     * The Java name phoneNumber differs from the JSON key contact_number. Renaming the field is
     * harmless, but changing the annotation stops the number from being read.
     */
    @SerializedName("contact_number")
    private String phoneNumber;

    @SerializedName("store_cards")
    private String storeCards;

    @SerializedName("password")
    private String password;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * The key has to keep the exact spelling avaialble_loyalty_points to match. Both point counts
     * are strings, and nothing here enforces any relation between them.
     */
    @SerializedName("avaialble_loyalty_points")
    private String avaialbleLoyaltyPoints;

    @SerializedName("total_loyalty_points")
    private String totalLoyaltyPoints;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("restore_password_key")
    private String restorePasswordKey;

    @SerializedName("email")
    private String email;

    /**
     * Gson builds this map from a JSON object, using each property name as the key and parsing
     * each value as an AddressItem. It is null, not empty, when the key is missing.
     */
    @SerializedName("address_collection")
    private Map<String, AddressItem> addressItemMap;

    /**
     * This map is built the same way as addressItemMap, but with WishlistItem values. Its keys are
     * the JSON property names, and this class does not check them against anything inside the
     * entries.
     */
    @SerializedName("wishlist_item_collection")
    private Map<String, WishlistItem> wishlistItemMap;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setIdCustomer(String idCustomer) {
        this.idCustomer = idCustomer;
    }

    public String getIdCustomer() {
        return idCustomer;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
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

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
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

    public void setRestorePasswordKey(String restorePasswordKey) {
        this.restorePasswordKey = restorePasswordKey;
    }

    public String getRestorePasswordKey() {
        return restorePasswordKey;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the stored map itself rather than a copy, so changes made through it alter this
     * User.
     */
    public Map<String, AddressItem> getAddressItemMap() {
        return addressItemMap;
    }

    public void setAddressItemMap(Map<String, AddressItem> addressItemMap) {
        this.addressItemMap = addressItemMap;
    }

    public Map<String, WishlistItem> getWishlistItemMap() {
        return wishlistItemMap;
    }

    public void setWishlistItemMap(Map<String, WishlistItem> wishlistItemMap) {
        this.wishlistItemMap = wishlistItemMap;
    }

    /**
     * Exposes the contact_number value under the phoneNumber name; this getter and the setter
     * below both work on that one field.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
