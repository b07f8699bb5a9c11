/*
 * Holds one items string, which stays null until set; nothing here parses it.
 */
package com.talnerio.all.fashionapp.models;

public class Wishlist {
    String items;

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
