/*
 * Maps an open order with its number and a list of Item entries. Each entry gives an image, a
 * status name, a product name and an expected delivery value. The delivery value reuses
 * orders.Items.ExpectedDelivery, so it is parsed with the same class as in the orders reply.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.SerializedName;
import com.talnerio.all.fashionapp.rest.response.orders.Items;

import java.util.List;

/**
 * An open order shown by the MCMS "my order" banner.
 */
public class ApiData {
    @SerializedName("orderNumber")
    private String orderNumber;

    /**
     * Null when the key is absent, so check it before iterating.
     */
    @SerializedName("items")
    private List<Item> items;

    public String getOrderNumber() { return orderNumber; }
    public List<Item> getItems() { return items; }

    public static class Item {
        @SerializedName("image")
        private String image;

        @SerializedName("status_name")
        private String status_name;

        @SerializedName("name")
        private String name;

        @SerializedName("expected_deliveryDate")
        private Items.ExpectedDelivery expected_deliveryDate;

        public String getImage() { return image; }
        public String getStatus_name() { return status_name; }
        public String getName() { return name; }
        public Items.ExpectedDelivery getExpected_deliveryDate() { return expected_deliveryDate; }
    }
}
