/*
 * Holds one wishlist entry as read into User's wishlist map: customer link, simple and
 * configurable SKUs, timestamps, entry id and type, each as a plain string.
 */
package com.talnerio.all.fashionapp.rest.response.sign_in;

/**
 * No field has SerializedName, so under Gson's default naming the JSON keys must match the
 * camelCase field names exactly, such as simpleSku, and a snake_case key would leave the field
 * null.
 */
public class WishlistItem {
    private String fkCustomer;

    private String simpleSku;

    private String configurableSku;

    private String updatedAt;

    private String createdAt;

    private String idCustomerWishlist;

    /**
     * A free-form string, and no set of allowed values is checked here.
     */
    private String type;

    public void setFkCustomer(String fkCustomer) {
        this.fkCustomer = fkCustomer;
    }

    public String getFkCustomer() {
        return fkCustomer;
    }

    public void setSimpleSku(String simpleSku) {
        this.simpleSku = simpleSku;
    }

    public String getSimpleSku() {
        return simpleSku;
    }

    public void setConfigurableSku(String configurableSku) {
        this.configurableSku = configurableSku;
    }

    public String getConfigurableSku() {
        return configurableSku;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setIdCustomerWishlist(String idCustomerWishlist) {
        this.idCustomerWishlist = idCustomerWishlist;
    }

    public String getIdCustomerWishlist() {
        return idCustomerWishlist;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
