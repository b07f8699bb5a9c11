/*
 * Gson model of one filter facet: its type, name and request param, an int display value, and a
 * list of AttributesItem children. Every field carries @Expose, so each one is kept by an
 * expose-only Gson.
 */
package com.talnerio.all.fashionapp.models;

import com.talnerio.all.fashionapp.rest.response.product_list.AttributesItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Range {
    @SerializedName("facet_type")
    @Expose
    private String facet_type;
    @SerializedName("filterName")
    @Expose
    private String filterName;
    @SerializedName("param")
    @Expose
    private String param;

    /**
     * Because this is an int, a JSON object without a display key reads as 0 rather than null.
     */
    @SerializedName("display")
    @Expose
    private int display;
    /**
     * Stays null when the JSON has no children key, so callers must check it before iterating.
     */
    @SerializedName("children")
    @Expose
    private ArrayList<AttributesItem> children = null;

    public ArrayList<AttributesItem> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<AttributesItem> children) {
        this.children = children;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public String getFacet_type() {
        return facet_type;
    }

    public void setFacet_type(String facet_type) {
        this.facet_type = facet_type;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
