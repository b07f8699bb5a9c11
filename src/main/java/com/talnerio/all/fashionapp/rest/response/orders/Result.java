/*
 * Gson model of one order in a list: number, amount, date, item count and customer id as strings,
 * plus its Items list and payment collections.
 */
package com.talnerio.all.fashionapp.rest.response.orders;

import com.google.gson.annotations.SerializedName;
import com.talnerio.all.fashionapp.models.PaymentCollection;

import java.util.List;

public class Result {
    @SerializedName("orderNumber")
    private String orderNumber;

    @SerializedName("orderAmount")
    private String orderAmount;

    @SerializedName("date")
    private String date;

    /**
     * A String here, unlike the int in OrderItems, so code needing a number must parse it and
     * handle bad text.
     */
    @SerializedName("itemCount")
    private String itemCount;

    @SerializedName("custId")
    private String custId;

    @SerializedName("orders")
    private List<Items> orders;

    @SerializedName("paymentCollections")
    private List<PaymentCollection> paymentCollections;

    public String getOrderNumber() { return orderNumber; }
    public String getOrderAmount() { return orderAmount; }
    public String getDate() { return date; }
    public String getItemCount() { return itemCount; }
    public String getCustId() { return custId; }
    public List<Items> getOrders() { return orders; }
    public List<PaymentCollection> getPaymentCollections() { return paymentCollections; }
}
