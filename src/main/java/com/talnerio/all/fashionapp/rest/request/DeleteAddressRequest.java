/*
 * Holds the customer id and address id for the deleteAddress call.
 */
package com.talnerio.all.fashionapp.rest.request;

public class DeleteAddressRequest extends BaseRequest {
	private String id_customer;
	private String id_customer_address;
	
	public String getCid() {
		return this.id_customer;
	}
	
	public void setCid(String cid) {
		this.id_customer = cid;
	}
	
	public String getAddressId() {
		return this.id_customer_address;
	}
	
	public void setAddressId(String addressId) {
		this.id_customer_address = addressId;
	}
}
