/*
 * Holds the body that reports an order's payment outcome. It is filled field by field through
 * setters, since no constructor takes values. Every field starts null until set, and
 * paymentGatewayResponse is written as a nested JSON object built from OwnPayUResponse rather than
 * as a string.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;
import com.talnerio.all.fashionapp.models.OwnPayUResponse;

public class SendOrderRequest {
    /**
     * The key is all lower-case "orderid", unlike "orderId" in UpdateOrderStatusRequest. Renaming
     * either one changes the JSON the server receives.
     */
    @SerializedName("orderid")
    private String orderid;

    @SerializedName("cid")
    private String cid;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("paymentGateway")
    private String paymentGateway;

    @SerializedName("status")
    private String status;

    @SerializedName("mihpayid")
    private String mihpayid;

    @SerializedName("paidAmount")
    private String paidAmount;

    @SerializedName("paymentGatewayResponse")
    private OwnPayUResponse paymentGatewayResponse;

    public void setOrderid(String orderid) { this.orderid = orderid; }
    public void setCid(String cid) { this.cid = cid; }
    public void setPaymentMethod(String paymentMethod) { this.paymentMethod = paymentMethod; }
    public void setPaymentGateway(String paymentGateway) { this.paymentGateway = paymentGateway; }
    public void setStatus(String status) { this.status = status; }
    public void setMihpayid(String mihpayid) { this.mihpayid = mihpayid; }
    public void setPaidAmount(String paidAmount) { this.paidAmount = paidAmount; }
    public void setPaymentGatewayResponse(OwnPayUResponse paymentGatewayResponse) { this.paymentGatewayResponse = paymentGatewayResponse; }
}
