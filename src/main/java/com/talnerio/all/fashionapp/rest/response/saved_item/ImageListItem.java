/*
 * Holds one image entry that Gson parses from the keys img_url, zoom_url and main, each kept as a
 * String. DataItem keeps a list of these, and toString prints them under their JSON names.
 */
package com.talnerio.all.fashionapp.rest.response.saved_item;

import com.google.gson.annotations.SerializedName;

public class ImageListItem {

	@SerializedName("img_url")
	private String imgUrl;

	@SerializedName("zoom_url")
	private String zoomUrl;

	/**
	 * A String rather than a boolean, so callers compare its text.
	 */
	@SerializedName("main")
	private String main;

	public void setImgUrl(String imgUrl){
		this.imgUrl = imgUrl;
	}

	public String getImgUrl(){
		return imgUrl;
	}

	public void setZoomUrl(String zoomUrl){
		this.zoomUrl = zoomUrl;
	}

	public String getZoomUrl(){
		return zoomUrl;
	}

	public void setMain(String main){
		this.main = main;
	}

	public String getMain(){
		return main;
	}

	@Override
 	public String toString(){
		return 
			"ImageListItem{" + 
			"img_url = '" + imgUrl + '\'' + 
			",zoom_url = '" + zoomUrl + '\'' + 
			",main = '" + main + '\'' + 
			"}";
		}
}
