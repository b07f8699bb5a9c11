package com.talnerio.all.fashionapp.rest.request.filters;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One filter of a product list request, e.g. {"name":"size","values":["M","L"]}.
 */
public class FilterRequest {
    @SerializedName("name")
    private String name;

    /**
     * Parsed from a deep link this is a list or a string, as the JSON has it.
     */
    @SerializedName("values")
    private Object values;

    public FilterRequest(String name, ArrayList<String> values) {
        this.name = name;
        this.values = values;
    }

    public FilterRequest(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    /**
     * Callers read the values as a List<String> or, from a deep link, as a String.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValues() { return (T) values; }
    public void setValues(ArrayList<String> values) { this.values = values; }
}
