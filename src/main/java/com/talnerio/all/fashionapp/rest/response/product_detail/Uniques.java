/*
 * Pairs the shared Attributes type with a simples list whose entries stay untyped Objects, so Gson
 * turns each JSON object there into a map and each number into a Double.
 */
package com.talnerio.all.fashionapp.rest.response.product_detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Uniques {

	@SerializedName("attributes")
	private Attributes attributes;

	@SerializedName("simples")
	private List<Object> simples;

	public void setAttributes(Attributes attributes){
		this.attributes = attributes;
	}

	public Attributes getAttributes(){
		return attributes;
	}

	public void setSimples(List<Object> simples){
		this.simples = simples;
	}

	public List<Object> getSimples(){
		return simples;
	}


}
