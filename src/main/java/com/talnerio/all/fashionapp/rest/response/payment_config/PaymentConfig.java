/*
 * Gson model for the payment configuration. It maps each JSON payment-option key onto a String
 * field that callers read through plain accessors. Any key absent from the JSON leaves its field
 * null.
 */
package com.talnerio.all.fashionapp.rest.response.payment_config;

import com.google.gson.annotations.SerializedName;

public class PaymentConfig{

	@SerializedName("Payu_eWalletGW")
	private String payuEWalletGW;

	@SerializedName("Payu_NETBANKING_BANK")
	private String payuNETBANKINGBANK;

	@SerializedName("Payu_UPI")
	private String payuUPI;

	/**
	 * The JSON key "Wallet" is stored in isFuturePay, so getIsFuturePay and setIsFuturePay read
	 * and write the "Wallet" value.
	 */
	@SerializedName("Wallet")
	private String isFuturePay;

	public String getPayuEWalletGW() {
		return payuEWalletGW;
	}

	public void setPayuEWalletGW(String payuEWalletGW) {
		this.payuEWalletGW = payuEWalletGW;
	}

	public String getPayuNETBANKINGBANK() {
		return payuNETBANKINGBANK;
	}

	public void setPayuNETBANKINGBANK(String payuNETBANKINGBANK) {
		this.payuNETBANKINGBANK = payuNETBANKINGBANK;
	}

	public String getPayuUPI() {
		return payuUPI;
	}

	public void setPayuUPI(String payuUPI) {
		this.payuUPI = payuUPI;
	}

	public String getIsFuturePay() {
		return isFuturePay;
	}

	public void setIsFuturePay(String isFuturePay) {
		this.isFuturePay = isFuturePay;
	}
}
