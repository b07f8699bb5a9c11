/*
 * Holds the display values of one grid tile: text fields for description, discount and prices, an
 * int picture value and a wish-list flag, each behind a plain getter and setter.
 */
package com.talnerio.all.fashionapp.models;

public class GridItems {
    private String itemDescription;
    /**
     * Discount and prices are strings with no parsing or formatting here, so any arithmetic
     * happens in the caller.
     */
    private String itemPercentageDiscount;
    private String itemPrice;
    private String itemDiscountLessPrice;
    /**
     * Stored as an int; nothing here checks it, and an unset value is 0.
     */
    private int itemPicture;
    /**
     * Defaults to false; its accessors are isInWishList and setInWishList rather than names that
     * follow the field.
     */
    private boolean wishList;

    public int getItemPicture() {
        return itemPicture;
    }

    public void setItemPicture(int itemPicture) {
        this.itemPicture = itemPicture;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getItemPercentageDiscount() {
        return itemPercentageDiscount;
    }

    public void setItemPercentageDiscount(String itemPercentageDiscount) {
        this.itemPercentageDiscount = itemPercentageDiscount;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemDiscountLessPrice() {
        return itemDiscountLessPrice;
    }

    public void setItemDiscountLessPrice(String itemDiscountLessPrice) {
        this.itemDiscountLessPrice = itemDiscountLessPrice;
    }

    public boolean isInWishList() {
        return wishList;
    }

    /**
     * Passing false clears the flag.
     */
    public void setInWishList(boolean wishList) {
        this.wishList = wishList;
    }
}
