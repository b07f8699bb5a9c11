/*
 * Holds one parent category: its title and banner, raw JSON strings for its home and shop data, a
 * key name, a selection flag, a map of titles and a list of SubItem entries. Every member is a
 * plain getter or setter with no parsing or checks.
 */
package com.talnerio.all.fashionapp.models;

import java.util.ArrayList;
import java.util.Map;

public class ParentCategories {

    /**
     * jsonData, homeDataJson and shopDataJson hold JSON as unparsed text; nothing here checks that
     * it is valid.
     */
    private String jsonData;
    private String title;
    private String banner;
    private String homeDataTitle;
    private String shopDataTitle;
    private String homeDataJson;
    private String shopDataJson;
    private String keyName;
    /**
     * Read with isSelected() and written with setSelected(); starts false.
     */
    private boolean isSelected;
    /**
     * titleData and subItemsApiList stay null until set. Their getters return the stored objects,
     * so a change made through them changes this category.
     */
    private Map<String, String> titleData;
    private ArrayList<SubItem> subItemsApiList;

    public Map<String, String> getTitleData() {
        return titleData;
    }

    public void setTitleData(Map<String, String> titleData) {
        this.titleData = titleData;
    }


    public ArrayList<SubItem> getSubItemsApiList() {
        return subItemsApiList;
    }

    public void setSubItemsApiList(ArrayList<SubItem> subItemsApiList) {
        this.subItemsApiList = subItemsApiList;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getHomeDataTitle() {
        return homeDataTitle;
    }

    public void setHomeDataTitle(String homeDataTitle) {
        this.homeDataTitle = homeDataTitle;
    }

    public String getShopDataTitle() {
        return shopDataTitle;
    }

    public void setShopDataTitle(String shopDataTitle) {
        this.shopDataTitle = shopDataTitle;
    }

    public String getHomeDataJson() {
        return homeDataJson;
    }

    public void setHomeDataJson(String homeDataJson) {
        this.homeDataJson = homeDataJson;
    }

    public String getShopDataJson() {
        return shopDataJson;
    }

    public void setShopDataJson(String shopDataJson) {
        this.shopDataJson = shopDataJson;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
