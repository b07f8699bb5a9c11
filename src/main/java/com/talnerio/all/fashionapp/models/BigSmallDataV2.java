/*
 * Pairs one big banner ChildItem with a list of other ChildItems, in the same shape as
 * AppCategoryData. The list starts empty, so items can be added without setting it first;
 * bigBanner stays null until it is set.
 */
package com.talnerio.all.fashionapp.models;

import java.util.ArrayList;

public class BigSmallDataV2 {

    private ChildItem bigBanner;
    private ArrayList<ChildItem> bigSmallChildList = new ArrayList<>();

    public ChildItem getBigBanner() {
        return bigBanner;
    }

    public void setBigBanner(ChildItem bigBanner) {
        this.bigBanner = bigBanner;
    }

    public ArrayList<ChildItem> getBigSmallChildList() {
        return bigSmallChildList;
    }

    public void setBigSmallChildList(ArrayList<ChildItem> bigSmallChildList) {
        this.bigSmallChildList = bigSmallChildList;
    }

    @Override
    public String toString() {
        return "BigSmallDataV2{" +
                ", bigBanner=" + bigBanner +
                ", bigSmallChildList=" + bigSmallChildList +
                '}';
    }
}
