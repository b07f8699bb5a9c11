/*
 * Gson fills these PayU payment parameters from the backend reply under the exact gateway key
 * names. Only getters exist, so the values are passed on as received. Every field, amount
 * included, is a String, so text such as "499.00" keeps its exact form.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * PayU payment parameters as the backend sends them.
 */
public class Fields {
    @SerializedName("key")
    private String key;

    @SerializedName("amount")
    private String amount;

    @SerializedName("productinfo")
    private String productinfo;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("pg")
    private String pg;

    /**
     * The transaction id the gateway reply is matched against, so it must be sent unchanged.
     */
    @SerializedName("txnid")
    private String txnid;

    @SerializedName("user_credentials")
    private String user_credentials;

    /**
     * surl and furl are the pages the gateway returns to on success and failure.
     */
    @SerializedName("surl")
    private String surl;

    @SerializedName("furl")
    private String furl;

    /**
     * udf1 to udf5 are free user-defined slots in PayU's parameter set, and an unused slot is left
     * as sent.
     */
    @SerializedName("udf1")
    private String udf1;

    @SerializedName("udf2")
    private String udf2;

    @SerializedName("udf3")
    private String udf3;

    @SerializedName("udf4")
    private String udf4;

    @SerializedName("udf5")
    private String udf5;

    /**
     * The hash arrives ready-made and nothing here computes it. The other parameters must be
     * passed on unchanged, or they will no longer match it.
     */
    @SerializedName("hash")
    private String hash;

    public String getKey() { return key; }
    public String getAmount() { return amount; }
    public String getProductinfo() { return productinfo; }
    public String getFirstname() { return firstname; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public String getPg() { return pg; }
    public String getTxnid() { return txnid; }
    public String getUser_credentials() { return user_credentials; }
    public String getSurl() { return surl; }
    public String getFurl() { return furl; }
    public String getUdf1() { return udf1; }
    public String getUdf2() { return udf2; }
    public String getUdf3() { return udf3; }
    public String getUdf4() { return udf4; }
    public String getUdf5() { return udf5; }
    public String getHash() { return hash; }
}
