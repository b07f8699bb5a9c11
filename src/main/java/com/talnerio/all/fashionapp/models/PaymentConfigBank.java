/*
 * Bank code and display name, read by Gson under the same keys. The setters also let code build
 * entries by hand.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.SerializedName;

public class PaymentConfigBank {
    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("bankName")
    private String bankName;

    public String getBankCode() { return bankCode; }
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
}
