/*
 * Body that createOrder and updateOrder in ApiInterface both send. It does not extend BaseRequest,
 * so no "method" key is written. Only setters exist, and Gson drops fields left null, so a body
 * built for one call carries only what was set. payableAmount is text, so a value such as "499.00"
 * is sent exactly as given.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class CreateOrderRequest {
    @SerializedName("customerId")
    private String customerId;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("paymentGateway")
    private String paymentGateway;

    @SerializedName("payableAmount")
    private String payableAmount;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("shippingAddressId")
    private String shippingAddressId;

    @SerializedName("billingAddressId")
    private String billingAddressId;

    @SerializedName("orderType")
    private String orderType;

    @SerializedName("deviceType")
    private String deviceType;

    /**
     * The only snake_case key here; the server's key must match it exactly.
     */
    @SerializedName("coupon_code")
    private String coupon_code;

    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public void setPaymentMethod(String paymentMethod) { this.paymentMethod = paymentMethod; }
    public void setPaymentGateway(String paymentGateway) { this.paymentGateway = paymentGateway; }
    public void setPayableAmount(String payableAmount) { this.payableAmount = payableAmount; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setShippingAddressId(String shippingAddressId) { this.shippingAddressId = shippingAddressId; }
    public void setBillingAddressId(String billingAddressId) { this.billingAddressId = billingAddressId; }
    public void setOrderType(String orderType) { this.orderType = orderType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public void setCoupon_code(String coupon_code) { this.coupon_code = coupon_code; }
}
