/*
 * Extends BaseResponse with one Metadata object, which a default Gson reads from the JSON key
 * matching the field name.
 */
package com.talnerio.all.fashionapp.rest.response.get_address;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;

public class GetAddressResponse extends BaseResponse {

	private Metadata metadata;

	public void setMetadata(Metadata metadata){
		this.metadata = metadata;
	}

	public Metadata getMetadata(){
		return metadata;
	}

}
