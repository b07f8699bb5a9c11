/*
 * Gson model pairing an order number with its Item list; a missing items key leaves the list null,
 * not empty.
 */
package com.talnerio.all.fashionapp.rest.response.order_cms;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderCms {
    @SerializedName("orderNumber")
    private String orderNumber;

    @SerializedName("items")
    private List<Item> items;

    public String getOrderNumber() { return orderNumber; }
    public List<Item> getItems() { return items; }
}
