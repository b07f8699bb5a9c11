/*
 * Describes one filter facet read by Gson: facet_type, param, display, filterName and the
 * AttributesItem options under children, each with a plain getter and setter.
 */
package com.talnerio.all.fashionapp.models;

import com.talnerio.all.fashionapp.rest.response.product_list.AttributesItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterList {

    @SerializedName("facet_type")
    @Expose
    private String facet_type;

    @SerializedName("param")
    @Expose
    private String param;

    /**
     * Primitive int, so a missing display key reads as 0.
     */
    @SerializedName("display")
    @Expose
    private int display;


    @SerializedName("filterName")
    @Expose
    private String filterName;

    /**
     * Null when children is absent; getChildren hands back this same list, so edits by the caller
     * change it.
     */
    @SerializedName("children")
    @Expose
    private ArrayList<AttributesItem> children = null;

    public String getFacet_type() {
        return facet_type;
    }

    public void setFacet_type(String facet_type) {
        this.facet_type = facet_type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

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
}
