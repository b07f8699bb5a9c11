/*
 * Root of the category tree inside the category response's data object. It carries the same
 * descriptive fields as a node, plus a root flag and a parent id, and its children list holds the
 * top-level ChildrenItem nodes. Gson fills all fields by reflection, and the plain setters and
 * getters expose them.
 */
package com.talnerio.all.fashionapp.rest.response.category;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class is parsing all the response related to navigation category and sub category details
 *
 */
public class Data {
    @SerializedName("menu_show")
    private String menuShow;

    @SerializedName("id_catalog_category")
    private String idCatalogCategory;

    @SerializedName("l2l3_microsite")
    private String l2l3Microsite;

    @SerializedName("cat_home")
    private String catHome;

    /**
     * Parsed as a JSON boolean here, while the other fields in this class are strings.
     */
    @SerializedName("root")
    private boolean root;

    @SerializedName("name")
    private String name;

    @SerializedName("lft")
    private String lft;

    /**
     * Entry point into the tree: each ChildrenItem here may hold its own children, and this stays
     * null if the key is absent.
     */
    @SerializedName("children")
    private ArrayList<ChildrenItem> children;

    @SerializedName("parent")
    private String parent;

    public void setChildren(ArrayList<ChildrenItem> children) {
        this.children = children;
    }

    public ArrayList<ChildrenItem> getChildren() {
        return children;
    }

    /**
     * Unlike ChildrenItem, this setter only stores the string and computes no numeric id.
     */
    public void setIdCatalogCategory(String idCatalogCategory) {
        this.idCatalogCategory = idCatalogCategory;
    }

    public String getIdCatalogCategory() {
        return idCatalogCategory;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getParent() {
        return parent;
    }

    public void setMenuShow(String menuShow) {
        this.menuShow = menuShow;
    }

    public String getMenuShow() {
        return menuShow;
    }

    public void setL2l3Microsite(String l2l3Microsite) {
        this.l2l3Microsite = l2l3Microsite;
    }

    public String getL2l3Microsite() {
        return l2l3Microsite;
    }

    public void setCatHome(String catHome) {
        this.catHome = catHome;
    }

    public String getCatHome() {
        return catHome;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    public boolean isRoot() {
        return root;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLft(String lft) {
        this.lft = lft;
    }

    public String getLft() {
        return lft;
    }

    public void setRgt(String rgt) {
        this.rgt = rgt;
    }

    public String getRgt() {
        return rgt;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setSegments(Object segments) {
        this.segments = segments;
    }

    public Object getSegments() {
        return segments;
    }

    /**
     * Declared after the accessors. Gson matches fields by their SerializedName, not by position,
     * so this order does not change parsing.
     */
    @SerializedName("rgt")
    private String rgt;

    @SerializedName("url_key")
    private String urlKey;

    /**
     * Typed as Object, so Gson builds a generic map, list or primitive from whatever the JSON
     * holds.
     */
    @SerializedName("segments")
    private Object segments;
}
