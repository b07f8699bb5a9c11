/*
 * One group built by AppCategory.getData: the optional big-banner item plus the group's remaining
 * items, sorted by AppCategory.
 */
package com.talnerio.all.fashionapp.models;

import java.util.ArrayList;

public class AppCategoryData {

    private ChildItem bigBanner;
    /**
     * Starts empty so getData can add to it without a null check.
     */
    private ArrayList<ChildItem> childList = new ArrayList<>();

    public ChildItem getBigBanner() {
        return bigBanner;
    }

    public void setBigBanner(ChildItem bigBanner) {
        this.bigBanner = bigBanner;
    }

    public ArrayList<ChildItem> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<ChildItem> childList) {
        this.childList = childList;
    }

    @Override
    public String toString() {
        return "AppCategoryData{" +
                ", bigBanner=" + bigBanner +
                ", childList=" + childList +
                '}';
    }
}
