/*
 * Holds one home-screen section: an int type plus up to three data lists for the layouts that need
 * list data. The type is compared against the constants below. Nothing here ties a type value to
 * which list is set, and each list stays null until its setter is called.
 */
package com.talnerio.all.fashionapp.models;

import java.util.ArrayList;

/**
 * Home screen banner item with its type and data lists.
 */

public class BannerItem
{
    /**
     * No constant here has a value from 12 to 15, and timer_banner (16) is declared out of order
     * further down.
     */
    public static final int menu = 0;
    public static final int large_image_corousel = 1;
    public static final int main_banner_scroll = 2;
    public static final int small_corousel = 3;
    public static final int medium_banner = 4;
    public static final int testimonial = 5;
    public static final int quote = 6;
    public static final int video_banner = 7;
    public static final int big_small = 8;
    public static final int medium_image_corousel = 9;
    public static final int button = 10;
    public static final int medium_image_corousel_with_text = 11;
    public static final int interim_main_banner = 17;
    public static final int interim_new_arrival = 18;
    public static final int app_accessories = 19;
    public static final int interim_trending = 20;
    public static final int app_occasion = 21;
    public static final int app_category_list = 22;
    public static final int my_orders = 23;
    public static final int look_book = 24;
    public static final int timer_banner = 16;
    /**
     * These values collide with earlier ones: 10 equals button, 3 equals small_corousel and 4
     * equals medium_banner, so a type of 10 matches both button and BANNER_BIG_SMALL.
     */
    public static final int BANNER_BIG_SMALL = 10;
    public static final int BANNER_FRESH_ARRIVAL = 3;
    public static final int BANNER_TRENDING_CATEGORIES = 4;
    private ArrayList<BigSmallData> bigSmallData;
    private ArrayList<LargeImageCorouselData> largeImageCorouselData;
    private ArrayList<MediumImageCorouselData> mediumImageCorouselData;

    /**
     * Starts at 0, which equals menu, until setType is called.
     */
    private int type;

    public ArrayList<BigSmallData> getBigSmallDataList()
    {
        return bigSmallData;
    }

    public void setBigSmallDataList(ArrayList<BigSmallData> bigSmallDataList)
    {
        this.bigSmallData = bigSmallDataList;
    }

    public ArrayList<LargeImageCorouselData> getLargeImageCorouselData()
    {
        return largeImageCorouselData;
    }

    public void setLargeImageCorouselData(ArrayList<LargeImageCorouselData> largeImageCorouselData)
    {
        this.largeImageCorouselData = largeImageCorouselData;
    }

    public ArrayList<MediumImageCorouselData> getMediumImageCorouselData()
    {
        return mediumImageCorouselData;
    }

    public void setMediumImageCorouselData(ArrayList<MediumImageCorouselData> mediumImageCorouselData)
    {
        this.mediumImageCorouselData = mediumImageCorouselData;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
