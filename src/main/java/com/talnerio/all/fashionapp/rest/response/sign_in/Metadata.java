/*
 * Holds the metadata block of a sign-in reply as Gson fills it: a list of raw filter arrays, the
 * product result items and a total count kept as text.
 */
package com.talnerio.all.fashionapp.rest.response.sign_in;

import com.talnerio.all.fashionapp.rest.response.product_list.ResultsItem;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Metadata {
    /**
     * Each element stays an undecoded Gson JsonArray, so callers read its entries themselves.
     */
    @SerializedName("filtes")
    private ArrayList<JsonArray> filter;

    @SerializedName("results")
    private ArrayList<ResultsItem> results;

    /**
     * Kept as a String exactly as sent, so callers parse it, and it is null when the key is
     * absent.
     */
    @SerializedName("totalCount")
    private String productCount;

    public void setFilter(ArrayList<JsonArray> filter){
        this.filter = filter;
    }

    public ArrayList<JsonArray> getFilter(){
        return filter;
    }

    public void setResults(ArrayList<ResultsItem> results){
        this.results = results;
    }

    public ArrayList<ResultsItem> getResults(){
        return results;
    }
    // Same value as the total product count
    public String getTotalPages() {
        return productCount;
    }

    public String getProductCount() {
        return productCount;
    }
    public String getProductCatname(){
        return "Production Cat Name";
    }

}
