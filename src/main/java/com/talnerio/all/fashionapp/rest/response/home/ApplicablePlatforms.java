/*
 * Maps only the "android" key, as a string; any other platform keys in the JSON are dropped.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.SerializedName;

public class ApplicablePlatforms {
    @SerializedName("android")
    private String android;

    public String getAndroid() { return android; }
}
