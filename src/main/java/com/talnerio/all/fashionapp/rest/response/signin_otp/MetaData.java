/*
 * Holds the metadata of an OTP sign-in reply: a CSRF token, the object under the user key and the
 * cart data, each filled by Gson from its SerializedName key.
 */
package com.talnerio.all.fashionapp.rest.response.signin_otp;

import com.google.gson.annotations.SerializedName;

public class MetaData{
	@SerializedName("YII_CSRF_TOKEN")
	private String YIICsrfToken;

	@SerializedName("user")
	private User user;

	/**
	 * Read into CartData from the cart_data key, and it stays null when the reply omits that key.
	 */
	@SerializedName("cart_data")
	private CartData cartData;

	public void setYIICsrfToken(String csrfToken){
		this.YIICsrfToken = csrfToken;
	}

	public String getYIICsrfToken(){
		return YIICsrfToken;
	}

	public void setUser(User user){
		this.user = user;
	}

	public User getUser(){
		return user;
	}


	public CartData getCartData() {
		return cartData;
	}

	public void setCartData(CartData cartData) {
		this.cartData = cartData;
	}
}
