/*
 * Mutable pair of a bank code string and an int image value, both set through the setters.
 */
package com.talnerio.all.fashionapp.models;

public class NetBanking {
    private String bankCode;
    private int bankImage;

    public String getBankCode() { return bankCode; }
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    public int getBankImage() { return bankImage; }
    public void setBankImage(int bankImage) { this.bankImage = bankImage; }
}
