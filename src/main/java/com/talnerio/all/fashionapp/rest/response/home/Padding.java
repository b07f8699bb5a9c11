/*
 * Gson model of four edge values, top, bottom, left and right, each kept as the raw JSON string
 * with no unit parsing; a missing key stays null.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.SerializedName;

public class Padding {
    @SerializedName("top")
    private String top;

    @SerializedName("bottom")
    private String bottom;

    @SerializedName("left")
    private String left;

    @SerializedName("right")
    private String right;

    public String getTop() { return top; }
    public String getBottom() { return bottom; }
    public String getLeft() { return left; }
    public String getRight() { return right; }
}
