/*
 * Holds the object Gson builds from the JSON returned when an order is created. It keeps one
 * String field per key named in each @SerializedName, with a getter and setter for each. Every
 * field is text: Gson reads a JSON number such as 12.5 into the string "12.5", so any arithmetic
 * on these amounts needs parsing by the caller. A key absent from the JSON leaves its field null.
 */
package com.talnerio.all.fashionapp.rest.response.create_order;

import com.google.gson.annotations.SerializedName;

public class Result{

	/**
	 * Kept as a String like the amounts below, with no parsing or range check anywhere in this
	 * class, so a caller must handle null and non-numeric text itself.
	 */
	@SerializedName("credit_points")
	private String creditPoints;

	@SerializedName("downpayment_amount")
	private String downpaymentAmount;

	@SerializedName("fk_customer")
	private String fkCustomer;

	@SerializedName("fk_sales_order_address_shipping")
	private String fkSalesOrderAddressShipping;

	/**
	 * idSalesOrder and orderNr are stored exactly as sent; nothing here links them or checks one
	 * against the other.
	 */
	@SerializedName("id_sales_order")
	private String idSalesOrder;

	@SerializedName("order_nr")
	private String orderNr;

	@SerializedName("payment_processing_charge")
	private String paymentProcessingCharge;

	@SerializedName("shipping_discount_amount")
	private String shippingDiscountAmount;

	@SerializedName("tax_amount")
	private String taxAmount;

	public void setFkSalesOrderAddressShipping(String fkSalesOrderAddressShipping){
		this.fkSalesOrderAddressShipping = fkSalesOrderAddressShipping;
	}

	public String getFkSalesOrderAddressShipping(){
		return fkSalesOrderAddressShipping;
	}

	public void setFkCustomer(String fkCustomer){
		this.fkCustomer = fkCustomer;
	}

	public String getFkCustomer(){
		return fkCustomer;
	}

	public void setTaxAmount(String taxAmount){
		this.taxAmount = taxAmount;
	}

	public String getTaxAmount(){
		return taxAmount;
	}

	public void setCreditPoints(String creditPoints){
		this.creditPoints = creditPoints;
	}

	public String getCreditPoints(){
		return creditPoints;
	}

	public void setDownpaymentAmount(String downpaymentAmount){
		this.downpaymentAmount = downpaymentAmount;
	}

	public String getDownpaymentAmount(){
		return downpaymentAmount;
	}

	public void setShippingDiscountAmount(String shippingDiscountAmount){
		this.shippingDiscountAmount = shippingDiscountAmount;
	}

	public String getShippingDiscountAmount(){
		return shippingDiscountAmount;
	}

	public void setPaymentProcessingCharge(String paymentProcessingCharge){
		this.paymentProcessingCharge = paymentProcessingCharge;
	}

	public String getPaymentProcessingCharge(){
		return paymentProcessingCharge;
	}

	public void setIdSalesOrder(String idSalesOrder){
		this.idSalesOrder = idSalesOrder;
	}

	public String getIdSalesOrder(){
		return idSalesOrder;
	}

	public void setOrderNr(String orderNr){
		this.orderNr = orderNr;
	}

	public String getOrderNr(){
		return orderNr;
	}
}
