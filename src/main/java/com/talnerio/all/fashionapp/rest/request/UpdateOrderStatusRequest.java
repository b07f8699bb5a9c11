/*
 * Sends an order status change with its payment method and gateway, all as strings set through
 * setters. Its order key is "orderId", while SendOrderRequest writes "orderid".
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class UpdateOrderStatusRequest {
    @SerializedName("orderId")
    private String orderId;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("paymentGateway")
    private String paymentGateway;

    @SerializedName("status")
    private String status;

    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setPaymentMethod(String paymentMethod) { this.paymentMethod = paymentMethod; }
    public void setPaymentGateway(String paymentGateway) { this.paymentGateway = paymentGateway; }
    public void setStatus(String status) { this.status = status; }
}
