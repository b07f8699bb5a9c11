/*
 * Stores a list of SizeItem rows under an int id; only setters are declared.
 */
package com.talnerio.all.fashionapp.models;

import java.util.ArrayList;

public class SizeGuideItems {
    private ArrayList<SizeItem> sizes;
    private int id;

    public void setSizes(ArrayList<SizeItem> sizes) { this.sizes = sizes; }
    public void setId(int id) { this.id = id; }
}
