/*
 * Wraps the address_collection array as a list of AddressCollection; the list is null when the key
 * is absent from the JSON.
 */
package com.talnerio.all.fashionapp.rest.response.get_address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Metadata{

	@SerializedName("address_collection")
	private List<AddressCollection> addressCollection;

	public List<AddressCollection> getAddressCollection() {
		return addressCollection;
	}

	public void setAddressCollection(List<AddressCollection> addressCollection) {
		this.addressCollection = addressCollection;
	}
}
