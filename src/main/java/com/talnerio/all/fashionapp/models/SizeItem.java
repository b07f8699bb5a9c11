/*
 * One size and its quantity, both held as strings and set through setters.
 */
package com.talnerio.all.fashionapp.models;

public class SizeItem {
    private String size;
    private String quantity;

    public void setSize(String size) { this.size = size; }
    public void setQuantity(String quantity) { this.quantity = quantity; }
}
