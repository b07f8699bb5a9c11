/*
 * Holds the address record returned after an address is added, with one String field per JSON key
 * and a getter and setter for each. Every value, including ids, flags and timestamps, is kept as
 * text exactly as received. Nothing here parses or validates it, and any key missing from the JSON
 * leaves its field null.
 */
package com.talnerio.all.fashionapp.rest.response.add_address;

import com.google.gson.annotations.SerializedName;

public class Metadata {

    @SerializedName("address1")
    private String mAddress1;
    @SerializedName("asm")
    private String mAsm;
    @SerializedName("city")
    private String mCity;
    /**
     * Kept as the raw string from the JSON, so callers that need a date must parse it themselves;
     * updated_at below is handled the same way.
     */
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("first_name")
    private String mFirstName;
    /**
     * Foreign keys and the address id arrive as strings, so comparing them with numeric ids needs
     * a conversion first.
     */
    @SerializedName("fk_country")
    private String mFkCountry;
    @SerializedName("fk_customer")
    private String mFkCustomer;
    @SerializedName("fk_customer_address_region")
    private String mFkCustomerAddressRegion;
    @SerializedName("id_customer_address")
    private String mIdCustomerAddress;
    /**
     * Both default flags are strings rather than booleans, so a check must compare against the
     * text in the JSON, and null means the key was absent.
     */
    @SerializedName("is_default_billing")
    private String mIsDefaultBilling;
    @SerializedName("is_default_shipping")
    private String mIsDefaultShipping;
    @SerializedName("last_name")
    private String mLastName;
    /**
     * Phone and postcode are strings, which keeps any leading zeros or formatting characters the
     * JSON carries.
     */
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("postcode")
    private String mPostcode;
    @SerializedName("updated_at")
    private String mUpdatedAt;

    public String getAddress1() {
        return mAddress1;
    }

    public void setAddress1(String address1) {
        mAddress1 = address1;
    }

    public String getAsm() {
        return mAsm;
    }

    public void setAsm(String asm) {
        mAsm = asm;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getFkCountry() {
        return mFkCountry;
    }

    public void setFkCountry(String fkCountry) {
        mFkCountry = fkCountry;
    }

    public String getFkCustomer() {
        return mFkCustomer;
    }

    public void setFkCustomer(String fkCustomer) {
        mFkCustomer = fkCustomer;
    }

    public String getFkCustomerAddressRegion() {
        return mFkCustomerAddressRegion;
    }

    public void setFkCustomerAddressRegion(String fkCustomerAddressRegion) {
        mFkCustomerAddressRegion = fkCustomerAddressRegion;
    }

    public String getIdCustomerAddress() {
        return mIdCustomerAddress;
    }

    public void setIdCustomerAddress(String idCustomerAddress) {
        mIdCustomerAddress = idCustomerAddress;
    }

    public String getIsDefaultBilling() {
        return mIsDefaultBilling;
    }

    public void setIsDefaultBilling(String isDefaultBilling) {
        mIsDefaultBilling = isDefaultBilling;
    }

    public String getIsDefaultShipping() {
        return mIsDefaultShipping;
    }

    public void setIsDefaultShipping(String isDefaultShipping) {
        mIsDefaultShipping = isDefaultShipping;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public void setPostcode(String postcode) {
        mPostcode = postcode;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

}
