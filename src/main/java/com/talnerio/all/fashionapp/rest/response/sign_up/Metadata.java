/*
 * Carries the sign-up reply's metadata: the object under the user key and a CSRF token string
 * under YII_CSRF_TOKEN, both set by Gson from their SerializedName keys.
 */
package com.talnerio.all.fashionapp.rest.response.sign_up;

import com.google.gson.annotations.SerializedName;

public class Metadata{
	@SerializedName("user")
	private User user;

	@SerializedName("YII_CSRF_TOKEN")
	private String yIICSRFTOKEN;

	public void setYIICSRFTOKEN(String yIICSRFTOKEN){
		this.yIICSRFTOKEN = yIICSRFTOKEN;
	}

	public String getYIICSRFTOKEN(){
		return yIICSRFTOKEN;
	}

	public void setUser(User user){
		this.user = user;
	}

	public User getUser(){
		return user;
	}
}
