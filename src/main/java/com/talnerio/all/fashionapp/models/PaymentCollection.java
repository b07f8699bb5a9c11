/*
 * One payment line: the method name and the amount as text. futurePay is a double that stays 0.0
 * when the key is absent.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.SerializedName;

public class PaymentCollection {
    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("amount")
    private String amount;

    @SerializedName("futurePay")
    private double futurePay;

    public String getPaymentMethod() { return paymentMethod; }
    public String getAmount() { return amount; }
    public double getFuturePay() { return futurePay; }
}
