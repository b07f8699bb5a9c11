/*
 * Holds filter options that Gson reads from the list and range keys; both start null and stay null
 * when their key is absent.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Filter {

    @SerializedName("list")
    @Expose
    private ArrayList<FilterList> filterList = null;
    @SerializedName("range")
    @Expose
    private List<Range> range = null;

    public ArrayList<FilterList> getFilterList() {
        return filterList;
    }

    /**
     * Named after the JSON key, while the getter is getFilterList; both use the same field.
     */
    public void setList(ArrayList<FilterList> list) {
        this.filterList = list;
    }

    public List<Range> getRange() {
        return range;
    }

    public void setRange(List<Range> range) {
        this.range = range;
    }

}
