/*
 * Reads the cart_data part of an OTP sign-in reply, mapping cartid, usr_crt and cartCount to
 * string fields with plain accessors.
 */
package com.talnerio.all.fashionapp.rest.response.signin_otp;

import com.google.gson.annotations.SerializedName;

public class CartData{
	@SerializedName("cartid")
	private String cartId;

	@SerializedName("usr_crt")
	private String usrCrt;

	/**
	 * The count arrives as text, so callers convert it before using it as a number, and null means
	 * the key was absent.
	 */
	@SerializedName("cartCount")
	private String cartCount;

	public void setCartId(String cartId){
		this.cartId = cartId;
	}

	public String getCartId(){
		return cartId;
	}

	public void setUsrCrt(String usrCrt){
		this.usrCrt = usrCrt;
	}

	public String getUsrCrt(){
		return usrCrt;
	}

	public void setCartCount(String cartCount){
		this.cartCount = cartCount;
	}

	public String getCartCount(){
		return cartCount;
	}
}
