package com.talnerio.all.fashionapp.rest.response.cancelOrder;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds the refund amounts for the Payu and FuturePay refund modes
 */
public class RefundPreference {

	/**
	 * Key names are case-sensitive ("Payu", "FuturePay"). A missing key leaves the amount at 0.0.
	 */
	@SerializedName(value = "Payu")
	private double payu;

	@SerializedName(value = "FuturePay")
	private double futurePay;

	public double getPayu() {
		return payu;
	}

	public void setPayu(double payu) {
		this.payu = payu;
	}

	public double getFuturePay() {
		return futurePay;
	}

	public void setFuturePay(double futurePay) {
		this.futurePay = futurePay;
	}
}
