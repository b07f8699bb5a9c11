/*
 * Maps one home-page layout from JSON: its title, display settings, a margin and its list of
 * Component objects. It also acts as a Comparator that sorts layouts by the numeric value of their
 * position string. When an instance is used as the comparator its own fields play no part; only
 * the two arguments are compared. layoutId carries no annotation and is set only through
 * setLayoutId.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

public class Layout implements Comparator<Layout> {

    @Expose
    @SerializedName("id_layout")
    private String id_layout;
    @Expose
    @SerializedName("layout_title")
    private String layout_title;
    @Expose
    @SerializedName("component_name")
    private String component_name;
    @Expose
    @SerializedName("show_timer")
    private String show_timer;
    @Expose
    @SerializedName("carousel_list")
    private String carousel_list;
    @Expose
    @SerializedName("animation_type")
    private String animation_type;
    @Expose
    @SerializedName("position")
    private String position;
    @Expose
    @SerializedName("margin")
    private Margin margin;
    /**
     * Explicitly null, so a layout whose JSON lacks components returns null from getComponents,
     * not an empty list.
     */
    @Expose
    @SerializedName("components")
    private List<Component> components = null;

    /**
     * Starts at -1 and keeps that value until setLayoutId is called; nothing in this class derives
     * it from id_layout.
     */
    private int layoutId = -1;

    public String getId_layout() {
        return id_layout;
    }

    public void setId_layout(String id_layout) {
        this.id_layout = id_layout;
    }

    public String getLayout_title() {
        return layout_title;
    }

    public void setLayout_title(String layout_title) {
        this.layout_title = layout_title;
    }

    public String getComponent_name() {
        return component_name;
    }

    public void setComponent_name(String component_name) {
        this.component_name = component_name;
    }

    public String getShow_timer() {
        return show_timer;
    }

    public void setShow_timer(String show_timer) {
        this.show_timer = show_timer;
    }

    public String getCarousel_list() {
        return carousel_list;
    }

    public void setCarousel_list(String carousel_list) {
        this.carousel_list = carousel_list;
    }

    public String getAnimation_type() {
        return animation_type;
    }

    public void setAnimation_type(String animation_type) {
        this.animation_type = animation_type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Margin getMargin() {
        return margin;
    }

    public void setMargin(Margin margin) {
        this.margin = margin;
    }

    public List<Component> getComponents() {
        return components;
    }

    public void setComponents(List<Component> components) {
        this.components = components;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Orders layouts by the numeric value of position. For example, "3" against "1" gives a
     * positive value, so the first sorts after the second. A null or non-numeric position sorts
     * after every numeric one, and such layouts compare as equal to each other.
     */
    @Override
    public int compare(Layout layout, Layout layout1) {
        // Integer.compare is used instead of subtracting the keys, because Integer.MAX_VALUE minus
        // a negative position such as -1 would overflow to a negative result and reverse the
        // order.
        return Integer.compare(positionKey(layout), positionKey(layout1));
    }

    /**
     * Turns a position into a sort key. For example, "7" gives 7 and "-2" gives -2, while " 7"
     * with a space, "" or null all give Integer.MAX_VALUE. A position of exactly "2147483647"
     * therefore ties with the non-numeric ones. A null Layout argument throws NullPointerException
     * from getPosition.
     */
    private static int positionKey(Layout layout) {
        try {
            return Integer.parseInt(layout.getPosition());
        } catch (NumberFormatException ignore) {
            // Integer.parseInt throws NumberFormatException for null as well as for bad text, so
            // this one catch sends both cases to the end of the order.
            return Integer.MAX_VALUE;
        }
    }
}
