/*
 * Gson model for a response's metadata block, which carries only the "payment_config" object read
 * into a PaymentConfig.
 */
package com.talnerio.all.fashionapp.rest.response.payment_config;

import com.google.gson.annotations.SerializedName;

public class Metadata {


	@SerializedName("payment_config")
	private PaymentConfig paymentConfig;

	public void setPaymentConfig(PaymentConfig paymentConfig){
		this.paymentConfig = paymentConfig;
	}

	public PaymentConfig getPaymentConfig(){
		return paymentConfig;
	}
}
