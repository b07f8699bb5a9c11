/*
 * Gson model of one filter choice: id, name, value and url key strings and an int min and max
 * range, plus an initial range and a selection flag with their own setters. equals and hashCode
 * compare id, name, the current range and the selection, and clone gives an independent copy, so a
 * screen can edit a copy and compare it with the original.
 */
package com.talnerio.all.fashionapp.rest.response.product_list;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One choice of a filter.
 */
public class AttributesItem implements Cloneable {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("urlKey")
    private String urlKey;

    @SerializedName("minRange")
    private int minRange;

    @SerializedName("maxRange")
    private int maxRange;

    private int initialMinRange;
    private int initialMaxRange;
    // The filter screens' selection; read as isSelected() and isIsSelected().
    private boolean isSelected;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setValue(String value) { this.value = value; }
    public void setUrlKey(String urlKey) { this.urlKey = urlKey; }
    public int getMinRange() { return minRange; }
    public void setMinRange(int minRange) { this.minRange = minRange; }
    public int getMaxRange() { return maxRange; }
    public void setMaxRange(int maxRange) { this.maxRange = maxRange; }

    public int getInitialMinRange() { return initialMinRange; }
    /**
     * Takes an Integer and unboxes it, so passing null throws NullPointerException;
     * setInitialMaxRange behaves the same.
     */
    public void setInitialMinRange(Integer initialMinRange) { this.initialMinRange = initialMinRange; }
    public int getInitialMaxRange() { return initialMaxRange; }
    public void setInitialMaxRange(Integer initialMaxRange) { this.initialMaxRange = initialMaxRange; }
    public boolean isSelected() { return isSelected; }
    public boolean isIsSelected() { return isSelected; }
    public void setIsSelected(boolean isSelected) { this.isSelected = isSelected; }

    /** FilterItem.equals compares attribute lists, so the filter screen can tell whether anything changed. */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AttributesItem)) {
            return false;
        }
        AttributesItem item = (AttributesItem) obj;
        // value, urlKey and the initial range are ignored, so two items differing only in urlKey
        // are equal; hashCode hashes the same five fields, keeping equal items in one hash bucket.
        return Objects.equals(id, item.id) && Objects.equals(name, item.name) && minRange == item.minRange
                && maxRange == item.maxRange && isSelected == item.isSelected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, minRange, maxRange, isSelected);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: primitives are copied and the immutable Strings are shared, so changing
        // the copy's range or selection leaves the original as it was.
        return super.clone();
    }
}
