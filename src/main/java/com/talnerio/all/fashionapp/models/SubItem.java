/*
 * A url paired with a JSON string, read through getters.
 */
package com.talnerio.all.fashionapp.models;

public class SubItem {
    private String url;
    private String jsonData;

    public String getUrl() { return url; }
    public String getJsonData() { return jsonData; }
}
