/*
 * Body of an address call, written by Gson under the keys below. It extends BaseRequest, so the
 * JSON also carries a "method" key once setMethod is called. Only setters exist, and any field
 * left unset is null and dropped from the JSON by ApiClient's default Gson. Every value, the
 * default flags included, is a String, so the caller supplies the exact text the server accepts.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class AddressRequest extends BaseRequest {
    /**
     * Left unset when no address id is supplied, so the key is not sent.
     */
    @SerializedName("addressID")
    private String addressID;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("city")
    private String city;

    @SerializedName("address1")
    private String address1;

    @SerializedName("address2")
    private String address2;

    /**
     * Postcode kept as text.
     */
    @SerializedName("postcode")
    private String postcode;

    @SerializedName("regionCode")
    private String regionCode;

    @SerializedName("cityCode")
    private String cityCode;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("prefix")
    private String prefix;

    /**
     * Identifies the owner of the address.
     */
    @SerializedName("customerId")
    private String customerId;

    @SerializedName("countryId")
    private String countryId;

    /**
     * The flags are strings, so Gson will not convert a Java boolean into them.
     */
    @SerializedName("isDefaultShipping")
    private String isDefaultShipping;

    @SerializedName("isDefaultBilling")
    private String isDefaultBilling;

    public void setAddressID(String addressID) { this.addressID = addressID; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public void setCity(String city) { this.city = city; }
    public void setAddress1(String address1) { this.address1 = address1; }
    public void setAddress2(String address2) { this.address2 = address2; }
    public void setPostcode(String postcode) { this.postcode = postcode; }
    public void setRegionCode(String regionCode) { this.regionCode = regionCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public void setEmail(String email) { this.email = email; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setPrefix(String prefix) { this.prefix = prefix; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public void setCountryId(String countryId) { this.countryId = countryId; }
    public void setIsDefaultShipping(String isDefaultShipping) { this.isDefaultShipping = isDefaultShipping; }
    public void setIsDefaultBilling(String isDefaultBilling) { this.isDefaultBilling = isDefaultBilling; }
}
