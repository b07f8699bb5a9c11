/*
 * Groups the nested parts of one product payload as Gson reads them from matching JSON keys:
 * attributes, a simples object, the image list and the colour groups.
 */
package com.talnerio.all.fashionapp.rest.response.product_detail;

import com.talnerio.all.fashionapp.rest.response.pdp.ColorGroup;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Metadata {

	@SerializedName("attributes")
	private Attributes attributes;

	@SerializedName("simples")
	private SimplesItem simples;

	/**
	 * Gson fills this list with ImageListItem entries. A response without images leaves it null
	 * rather than empty, so check for null before iterating.
	 */
	@SerializedName("images")
	private List<ImageListItem> imageList;

	@SerializedName("meta")
	private Data data ;
	/**
	 * The annotation still applies to colorGroups, even with the blank line after it.
	 */
	@SerializedName("colorGroup")

	private List<ColorGroup> colorGroups;

	public List<ColorGroup> getColorGroups() {
		return colorGroups;
	}

	public void setColorGroups(List<ColorGroup> colorGroups) {
		this.colorGroups = colorGroups;
	}

	public void setAttributes(Attributes attributes){
		this.attributes = attributes;
	}

	public Attributes getAttributes(){
		return attributes;
	}

	public void setSimples(SimplesItem simples){
		this.simples = simples;
	}

	public SimplesItem getSimples(){
		return simples;
	}

	public List<ImageListItem> getImageList() {
		return imageList;
	}

	public void setImageList(List<ImageListItem> imageList) {
		this.imageList = imageList;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public Data getData() {
		return data;
	}
}
