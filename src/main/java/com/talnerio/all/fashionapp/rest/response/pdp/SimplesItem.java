/*
 * Gson model for one size of a product, pairing its Attributes with its Meta. A second constructor
 * builds an item that holds only the showMoreAvailable text. clone makes a deep copy so the copy
 * can be changed without touching the parsed original.
 */
package com.talnerio.all.fashionapp.rest.response.pdp;

import com.google.gson.annotations.SerializedName;

public class SimplesItem implements Cloneable {

	@SerializedName("attributes")
	private Attributes attributes;

	@SerializedName("meta")
	private Meta meta;

	/**
	 * Has no annotation, so Gson binds it to a "showMoreAvailable" key. The String constructor
	 * sets it directly, leaving attributes and meta null.
	 */
	private String showMoreAvailable;

	public SimplesItem() {
	}

	public SimplesItem(String showMoreAvailable) {
		this.showMoreAvailable = showMoreAvailable;
	}

	public Attributes getAttributes(){
		return attributes;
	}

	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

	public Meta getMeta(){
		return meta;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}

	public String getShowMoreAvailable(){
		return showMoreAvailable;
	}

	public void setShowMoreAvailable(String showMoreAvailable) {
		this.showMoreAvailable = showMoreAvailable;
	}

	@Override
	protected SimplesItem clone() throws CloneNotSupportedException {
		SimplesItem clonedItem = null;
		// super.clone copies the references only, so at this point the copy still shares Meta and
		// Attributes with the original.
		clonedItem = (SimplesItem) super.clone();
		Meta clonedMeta = (Meta) clonedItem.getMeta().clone();
		Attributes clonedAttr = (Attributes) clonedItem.getAttributes().clone();

		clonedItem.setMeta(null);
		clonedItem.setAttributes(null);
		// After these setters the copy holds its own Meta and Attributes. Changing, for example,
		// the quantity or price on the copy leaves the original unchanged.
		clonedItem.setMeta(clonedMeta);
		clonedItem.setAttributes(clonedAttr);
		return clonedItem;
	}
}
