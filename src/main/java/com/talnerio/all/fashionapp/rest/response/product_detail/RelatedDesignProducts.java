/*
 * Holds whether related products exist, plus a name, as read by Gson. A missing
 * isRelativeProductsAvailable key leaves the primitive at false.
 */
package com.talnerio.all.fashionapp.rest.response.product_detail;

import com.google.gson.annotations.SerializedName;

public class RelatedDesignProducts {

	@SerializedName("isRelativeProductsAvailable")
	private boolean isRelativeProductsAvailable;

	@SerializedName("name")
	private String name;

	public void setIsRelativeProductsAvailable(boolean isRelativeProductsAvailable){
		this.isRelativeProductsAvailable = isRelativeProductsAvailable;
	}

	/**
	 * The getter has a doubled Is prefix because the field name itself already starts with is.
	 */
	public boolean isIsRelativeProductsAvailable(){
		return isRelativeProductsAvailable;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}


}
