/*
 * Maps a delivery-details metadata object: a list of DataItem read from the data array, plus three
 * strings, each behind a plain getter and setter.
 */
package com.talnerio.all.fashionapp.rest.response.delivery_details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Metadata{

	/**
	 * Stays null when the data key is missing, so callers must check before iterating.
	 */
	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("action_name")
	private String actionName;

	@SerializedName("base_url")
	private String baseUrl;

	@SerializedName("md5")
	private String md5;

	public void setData(List<DataItem> data){
		this.data = data;
	}

	public List<DataItem> getData(){
		return data;
	}

	public void setActionName(String actionName){
		this.actionName = actionName;
	}

	public String getActionName(){
		return actionName;
	}

	public void setBaseUrl(String baseUrl){
		this.baseUrl = baseUrl;
	}

	public String getBaseUrl(){
		return baseUrl;
	}

	public void setMd5(String md5){
		this.md5 = md5;
	}

	public String getMd5(){
		return md5;
	}
}
