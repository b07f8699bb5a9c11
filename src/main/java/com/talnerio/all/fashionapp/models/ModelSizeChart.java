/*
 * Read-only size chart row: a label with its chest and waist measures, kept as text.
 */
package com.talnerio.all.fashionapp.models;

public class ModelSizeChart {
    private String label;
    private String chest;
    private String waist;

    public String getLabel() { return label; }
    public String getChest() { return chest; }
    public String getWaist() { return waist; }
}
