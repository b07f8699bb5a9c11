/*
 * Maps one saved address from the address replies, read through getters, plus two fields of screen
 * state. The server fields map snake_case keys onto camelCase names, except region_code and
 * country_id, which keep the key as the field name. Ids, codes and the default flag all arrive as
 * strings.
 */
package com.talnerio.all.fashionapp.rest.response.get_address;

import com.google.gson.annotations.SerializedName;

/**
 * A saved address; keys as in add_address.Metadata.
 */
public class AddressCollection {
    @SerializedName("prefix")
    private String prefix;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("address1")
    private String address1;

    @SerializedName("address2")
    private String address2;

    @SerializedName("city")
    private String city;

    @SerializedName("postcode")
    private String postcode;

    @SerializedName("region")
    private String region;

    @SerializedName("id_customer_address")
    private String idCustomerAddress;

    @SerializedName("city_code")
    private String cityCode;

    @SerializedName("fk_customer_address_region")
    private String fkCustomerAddressRegion;

    @SerializedName("fk_country")
    private String fkCountry;

    /**
     * A string flag, not a boolean, so comparing it needs the exact text the server sends.
     */
    @SerializedName("is_default_shipping")
    private String isDefaultShipping;

    @SerializedName("phone")
    private String phone;

    @SerializedName("name")
    private String name;

    @SerializedName("fk_customer")
    private String fkCustomer;

    @SerializedName("region_code")
    private String region_code;

    @SerializedName("country_id")
    private String country_id;

    // UI state of the address lists.
    private boolean selected;
    private int itemType;

    public String getPrefix() { return prefix; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getAddress1() { return address1; }
    public String getAddress2() { return address2; }
    public String getCity() { return city; }
    public String getPostcode() { return postcode; }
    public String getRegion() { return region; }
    public String getIdCustomerAddress() { return idCustomerAddress; }
    public String getCityCode() { return cityCode; }
    public String getFkCustomerAddressRegion() { return fkCustomerAddressRegion; }
    public String getFkCountry() { return fkCountry; }
    public String getIsDefaultShipping() { return isDefaultShipping; }
    public String getPhone() { return phone; }
    public String getName() { return name; }
    public String getFkCustomer() { return fkCustomer; }
    public String getRegion_code() { return region_code; }
    public String getCountry_id() { return country_id; }

    /**
     * Changed through the setter to hold a choice made on screen. A fresh parse resets it to false
     * unless the JSON has the key.
     */
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
}
