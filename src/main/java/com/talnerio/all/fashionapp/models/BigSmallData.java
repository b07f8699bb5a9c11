/*
 * Pairs a big banner image URL with the sub-items for its two small banners; BigSmall fills
 * partial instances while parsing and complete ones in getData.
 */
package com.talnerio.all.fashionapp.models;

/**
 * Data holder filled by {@link BigSmall}.
 */

public class BigSmallData
{
    BigSmallDataSubItems subItems;
    String bigBanner;

    public BigSmallDataSubItems getSubItems() {
        return subItems;
    }

    public void setSubItems(BigSmallDataSubItems subItems) {
        this.subItems = subItems;
    }

    public String getBigBanner()
    {
        return bigBanner;
    }

    public void setBigBanner(String bigBanner)
    {
        this.bigBanner = bigBanner;
    }
}
