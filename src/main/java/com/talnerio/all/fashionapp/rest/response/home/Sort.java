/*
 * Holds a sort field name and direction, fixed by the constructor and mapped to the JSON keys
 * "name" and "dir".
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.SerializedName;

public class Sort {
    @SerializedName("name")
    private String name;

    @SerializedName("dir")
    private String dir;

    public Sort(String name, String dir) {
        this.name = name;
        this.dir = dir;
    }

    public String getName() { return name; }
    public String getDir() { return dir; }
}
