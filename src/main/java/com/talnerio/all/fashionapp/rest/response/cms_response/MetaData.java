/*
 * Holds the CMS image blocks for the home banner, the category chooser background, the navigation
 * drawer and shop by category. Each block parses into CmsData under its own JSON key. Two of the
 * fields accept several alternative keys, so the same class reads any of the responses that use
 * those names.
 */
package com.talnerio.all.fashionapp.rest.response.cms_response;

import com.google.gson.annotations.SerializedName;

/**
 * This class is using to parse the home screen banner image, navigation drawer image and shop by category images from CMS
 *
 */
public class MetaData {
    /**
     * Gson fills this from app_mhome, app_whome or app_khome, whichever the response contains. If
     * more than one is present, the last one read wins.
     */
    @SerializedName(value = "app_mhome", alternate = {"app_whome","app_khome"})
    private CmsData appMHome;

    /**
     * Despite the generic name, this returns the block parsed from app_catchooserbg.
     */
    public CmsData getCmsData() {
        return cmsData;
    }

    public void setCmsData(CmsData cmsData) {
        this.cmsData = cmsData;
    }

    @SerializedName(value = "app_catchooserbg")
    private CmsData  cmsData;


    @SerializedName(value = "app_navigation_drawer_images")
    private CmsData appNavDrawerImg;

    public CmsData getAppMHome() {
        return appMHome;
    }

    public void setAppMHome(CmsData appMHome) {
        this.appMHome = appMHome;
    }

    public CmsData getAppMShopByCategory() {
        return appMShopByCategory;
    }

    public void setAppMShopByCategory(CmsData appMShopByCategory) {
        this.appMShopByCategory = appMShopByCategory;
    }

    /**
     * As with the home block, any of the three shop-by-category keys maps to this one field.
     */
    @SerializedName(value = "app_mshop_by_category", alternate = {"app_wshop_by_category","app_kshop_by_category"})
    private CmsData appMShopByCategory;

    public CmsData getAppNavDrawerImg() {
        return appNavDrawerImg;
    }

    public void setAppNavDrawerImg(CmsData appNavDrawerImg) {
        this.appNavDrawerImg = appNavDrawerImg;
    }
}
