/*
 * Mutable holder for one entry of product detail data: an int type code, a description string and
 * several lists of strings, Integer values and GridItems. The eight constants give the distinct
 * codes 0 through 7 for that type field. Every setter stores the caller's list reference rather
 * than a copy, so later edits to that list show through the getter, and each field stays null
 * until it is set.
 */
package com.talnerio.all.fashionapp.models;

import java.util.ArrayList;

public class ProductDetailItems {
    /**
     * The codes run from 0 to 7 with no gaps, but nothing here checks a stored type against them,
     * so any int is accepted.
     */
    public final static int ITEM_MAIN = 0;
    public final static int SIZE_GUIDE = 1;
    public final static int COLORS_LIST = 2;
    public final static int DELIVERY_GUIDELINES = 3;
    public final static int PRODUCT_DESCRIPTION=4;
    public final static int SAVE_FOR_LATER = 5;
    public final static int DISCOVER = 6;
    public final static int RECENTLY_VIEWED = 7;
    private ArrayList<String> tabs;
    private ArrayList<String> aboutTheBrandList;
    private ArrayList<String> productDescriptionList;
    private String productDescription;
    /**
     * Defaults to 0, the same value as ITEM_MAIN, so an instance whose type was never set reads as
     * that code.
     */
    private int itemType;
    /**
     * This is a separate field from itemType and is written only by setSetItemType.
     * setItemType(int) below writes itemType, not this field.
     */
    private int setItemType;
    private ArrayList<String> sizeGuide;
    /**
     * Holds Integer objects, so null elements are allowed, and unboxing one of them to int throws
     * NullPointerException.
     */
    private ArrayList<Integer> colorsList;
    private ArrayList<String> deliveryGuideLines;
    private ArrayList<String> discoverItemsList;
    private ArrayList<GridItems> recentlyViewedtems;

    public ArrayList<GridItems> getRecentlyViewedtems() {
        return recentlyViewedtems;
    }

    public void setRecentlyViewedtems(ArrayList<GridItems> recentlyViewedtems) {
        this.recentlyViewedtems = recentlyViewedtems;
    }



    public ArrayList<String> getDiscoverItemsList() {
        return discoverItemsList;
    }

    public void setDiscoverItemsList(ArrayList<String> discoverItemsList) {
        this.discoverItemsList = discoverItemsList;
    }



    public ArrayList<String> getDeliveryGuideLines() {
        return deliveryGuideLines;
    }

    public void setDeliveryGuideLines(ArrayList<String> deliveryGuideLines) {
        this.deliveryGuideLines = deliveryGuideLines;
    }





    public ArrayList<Integer> getColorsList() {
        return colorsList;
    }

    public void setColorsList(ArrayList<Integer> colorsList) {
        this.colorsList = colorsList;
    }

    public ArrayList<String> getSizeGuide() {
        return sizeGuide;
    }

    public void setSizeGuide(ArrayList<String> sizeGuide) {
        this.sizeGuide = sizeGuide;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSetItemType() {
        return setItemType;
    }

    public void setSetItemType(int setItemType) {
        this.setItemType = setItemType;
    }

    public ArrayList<String> getAboutTheBrandList() {
        return aboutTheBrandList;
    }

    public void setAboutTheBrandList(ArrayList<String> aboutTheBrandList) {
        this.aboutTheBrandList = aboutTheBrandList;
    }

    public ArrayList<String> getTabs() {
        return tabs;
    }

    public void setTabs(ArrayList<String> tabs) {
        this.tabs = tabs;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public ArrayList<String> getProductDescriptionList() {
        return productDescriptionList;
    }

    public void setProductDescriptionList(ArrayList<String> productDescriptionList) {
        this.productDescriptionList = productDescriptionList;
    }
}
