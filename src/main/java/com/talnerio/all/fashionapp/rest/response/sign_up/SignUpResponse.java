/*
 * Adds a sign-up Metadata block to the base response, and the field starts null and stays null
 * when the reply has no metadata key.
 */
package com.talnerio.all.fashionapp.rest.response.sign_up;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;

public class SignUpResponse extends BaseResponse {
	private Metadata metadata = null;

	public void setMetadata(Metadata metadata){
		this.metadata = metadata;
	}

	public Metadata getMetadata(){
		return metadata;
	}
}
