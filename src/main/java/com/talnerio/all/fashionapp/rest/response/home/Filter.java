/*
 * Gson model of a filter: a name and its list of string values, both left null when the JSON key
 * is absent.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Filter {
    @SerializedName("name")
    private String name;

    @SerializedName("values")
    private List<String> values;

    public String getName() { return name; }
    public List<String> getValues() { return values; }
}
