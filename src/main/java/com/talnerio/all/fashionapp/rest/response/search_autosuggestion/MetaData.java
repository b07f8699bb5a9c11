/*
 * Holds one autosuggestion entry read by Gson: four Strings bound to the urk_key, alt, plural and
 * name keys, each left null when its key is missing.
 */
package com.talnerio.all.fashionapp.rest.response.search_autosuggestion;

import com.google.gson.annotations.SerializedName;

public class MetaData {
    /**
     * The field name urlKey differs from its JSON key urk_key. The annotation, not the field name,
     * must match the response for this value to be read.
     */
    @SerializedName("urk_key")
    private String urlKey;

    @SerializedName("alt")
    private String alt;

    @SerializedName("plural")
    private String plutral;

    @SerializedName("name")
    private String name;

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getPlutral() {
        return plutral;
    }

    public void setPlutral(String plutral) {
        this.plutral = plutral;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
