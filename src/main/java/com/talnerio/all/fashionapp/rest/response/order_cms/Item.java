/*
 * Gson model of one order line: image, status name and product name strings, plus an expected
 * delivery value typed with the orders package's Items.ExpectedDelivery.
 */
package com.talnerio.all.fashionapp.rest.response.order_cms;

import com.google.gson.annotations.SerializedName;
import com.talnerio.all.fashionapp.rest.response.orders.Items;

public class Item {
    @SerializedName("image")
    private String image;

    @SerializedName("status_name")
    private String status_name;

    @SerializedName("name")
    private String name;

    /**
     * Sharing that nested type keeps this key's shape the same as in the orders models.
     */
    @SerializedName("expected_delivery_date")
    private Items.ExpectedDelivery expected_delivery_date;

    public String getImage() { return image; }
    public String getStatus_name() { return status_name; }
    public String getName() { return name; }
    public Items.ExpectedDelivery getExpected_delivery_date() { return expected_delivery_date; }
}
