/*
 * One node of the navigation category tree, filled by Gson from the category response. Each node
 * can hold further ChildrenItem nodes in its children list, so a single parse builds the whole
 * subtree under a node. Besides the mapped JSON fields, it keeps depth, top, selection, parent and
 * numeric-id values that the app sets through setters. It implements LayoutItemType so the same
 * objects can be handed straight to the expandable list widget.
 */
package com.talnerio.all.fashionapp.rest.response.category;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.expandable.LayoutItemType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class is parsing all the response related to navigation category and sub category details
 *
 */
public class ChildrenItem implements LayoutItemType {

    @SerializedName("active_count")
    private String active_count;
    @SerializedName("category_type")
    private String mCategoryType;
    @SerializedName("cat_home")
    private String catHome;
    /**
     * Recursive list: each child is itself a ChildrenItem with its own children, and it stays null
     * when the key is missing from the JSON.
     */
    @SerializedName("children")
    private ArrayList<ChildrenItem> children;
    @SerializedName("facet")
    private String facet;
    @SerializedName("id_catalog_category")
    private String idCatalogCategory;
    @SerializedName("l2l3_microsite")
    private String l2l3Microsite;
    @SerializedName("lft")
    private String lft;
    @SerializedName("menu_show")
    private String menuShow;
    @SerializedName("name")
    private String name;
    @SerializedName("rgt")
    private String rgt;
    /**
     * Declared as Object, so Gson builds a generic structure here (maps, lists, strings, numbers
     * or booleans) from whatever shape the JSON holds.
     */
    @SerializedName("segments")
    private Object segments;
    @SerializedName("status")
    private String status;
    @SerializedName("url_key")
    private String urlKey;
    /**
     * This field and the four below have no SerializedName, so the response is not expected to
     * supply them; the app fills them through the setters to track depth, top or selected state
     * and the parent in the UI.
     */
    private int depthLevel;

    private boolean isTop;
    private boolean isSelected;
    private int idCatalogCategoryInt;

    private int parentInternal;



    public String getActive_count() {
        return active_count;
    }

    public void setActive_count(String active_count) {
        this.active_count = active_count;
    }

    public String getCatHome() {
        return catHome;
    }

    public void setCatHome(String catHome) {
        this.catHome = catHome;
    }

    public ArrayList<ChildrenItem> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ChildrenItem> children) {
        this.children = children;
    }

    public int getDepthLevel() {
        return depthLevel;
    }

    public void setDepthLevel(int depthLevel) {
        this.depthLevel = depthLevel;
    }

    public String getFacet() {
        return facet;
    }

    public void setFacet(String facet) {
        this.facet = facet;
    }

    public String getIdCatalogCategory() {
        return idCatalogCategory;
    }

    /**
     * Gson writes fields directly and does not call this setter, so after parsing
     * idCatalogCategoryInt stays 0 until the setter is called explicitly.
     */
    public void setIdCatalogCategory(String idCatalogCategory) {
        this.idCatalogCategory = idCatalogCategory;

        // Keeps the numeric copy in step with the string id, for example "42" gives 42. A null or
        // non-numeric id throws NumberFormatException, and the string field has already been
        // assigned by then.
        setIdCatalogCategoryInt(Integer.valueOf(idCatalogCategory));
    }

    public int getIdCatalogCategoryInt() {
        return idCatalogCategoryInt;
    }

    public void setIdCatalogCategoryInt(int idCatalogCategoryInt) {
        this.idCatalogCategoryInt = idCatalogCategoryInt;
    }

    public String getL2l3Microsite() {
        return l2l3Microsite;
    }

    public void setL2l3Microsite(String l2l3Microsite) {
        this.l2l3Microsite = l2l3Microsite;
    }

    public String getLft() {
        return lft;
    }

    public void setLft(String lft) {
        this.lft = lft;
    }

    public String getMenuShow() {
        return menuShow;
    }

    public void setMenuShow(String menuShow) {
        this.menuShow = menuShow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentInternal() {
        return parentInternal;
    }

    public void setParentInternal(int parentInternal) {
        this.parentInternal = parentInternal;
    }

    public String getRgt() {
        return rgt;
    }

    public void setRgt(String rgt) {
        this.rgt = rgt;
    }

    public Object getSegments() {
        return segments;
    }

    public void setSegments(Object segments) {
        this.segments = segments;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCategoryType() {
        return mCategoryType;
    }

    public void setCategoryType(String mCategoryType) {
        this.mCategoryType = mCategoryType;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    /**
     * Every node returns the same layout, whatever its depth or whether it has children.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_el_parent_nav;
    }
}
