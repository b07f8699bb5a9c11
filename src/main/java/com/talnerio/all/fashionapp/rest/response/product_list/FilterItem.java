/*
 * Describes one filter group for a product list: its name, query param, facet type and a list of
 * child AttributesItem entries, plus two positions and a count that have no JSON key. equals and
 * hashCode use only filterCount and the attributes list, so two groups with different names but
 * the same children and count are equal. clone rebuilds the attributes list from element clones,
 * so changes to the copy's list leave the original's list untouched.
 */
package com.talnerio.all.fashionapp.rest.response.product_list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterItem implements Cloneable {

	@SerializedName("filterName")
	private String name;

	/**
	 * Starts as an empty list, so a reply without "children" leaves an empty list rather than
	 * null.
	 */
	@SerializedName("children")
	private ArrayList<AttributesItem> attributes = new ArrayList<AttributesItem>();

	@SerializedName("param")
	private String param;

	@SerializedName("facet_type")
	private String facet_type;

	public static final int MULTI_TRUE = 0, MULTI_FALSE = 1, RANGE = 2;

	/**
	 * Instance fields despite their constant-style names; starting at -2 and -1 keeps the previous
	 * and selected positions unequal before either is set.
	 */
	private int PREVIOUS_POSITION = -2;
	private int SELECTED_POSITION = -1;
	private int filterCount;

	public ArrayList<AttributesItem> getAttributes() {
		return attributes;
	}

	/**
	 * Stores the caller's ArrayList itself, while the List overload below copies into a new
	 * ArrayList; a call whose argument has the static type ArrayList picks this one.
	 */
	public void setAttributes(final ArrayList<AttributesItem> attributes) {
		this.attributes = attributes;
	}

	public void setAttributes(final List<AttributesItem> attributes) {
		this.attributes = new ArrayList<AttributesItem>(attributes);
	}

	public String getFacet_type() {
		return facet_type;
	}

	public void setFacet_type(final String facet_type) {
		this.facet_type = facet_type;
	}

	public int getFilterCount() {
		return filterCount;
	}

	public void setFilterCount(final int filterCount) {
		this.filterCount = filterCount;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getParam() {
		return param;
	}

	public void setParam(final String param) {
		this.param = param;
	}

	public int getPreviousPosition() {
		return PREVIOUS_POSITION;
	}

	public void setPreviousPosition(final int position) {
		PREVIOUS_POSITION = position;
	}

	public int getSelectedPosition() {
		return SELECTED_POSITION;
	}

	public void setSelectedPosition(final int position) {
		SELECTED_POSITION = position;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof FilterItem))
			return false;

		FilterItem item = (FilterItem) obj;
		return filterCount == item.filterCount
				&& attributes.equals(item.attributes);

	}

	@Override
	public int hashCode() {
		// For example, an attributes hash of 10 and a filterCount of 3 give 10 * 31 + 3 = 313.
		return attributes.hashCode() * 31 + this.filterCount;
	}

	@Override
	public FilterItem clone() throws CloneNotSupportedException {

		final FilterItem item = (FilterItem) super.clone();

		// A null list stays null; otherwise a new list is made and each element is replaced
		// by its own clone().
		if (item.getAttributes() != null) {
			final ArrayList<AttributesItem> list = new ArrayList<AttributesItem>();
			for (AttributesItem attribute : item.getAttributes()) {
				list.add((AttributesItem) attribute.clone());
			}

			item.setAttributes(list);
		}
		return item;
	}

}
