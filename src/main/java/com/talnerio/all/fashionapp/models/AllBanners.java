/*
 * Holds one page block as a type tag, an int position and an untyped payload object. compareTo
 * orders blocks by ascending position, so sorting a list of them puts the blocks in page order.
 */
package com.talnerio.all.fashionapp.models;

/**
 * One CMS block of a page; sorted by position.
 */
public class AllBanners implements Comparable<AllBanners> {
    private String type;
    private int position;
    private Object object;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }

    @Override
    public int compareTo(AllBanners other) {
        // Integer.compare gives the correct order even when subtracting the two positions would
        // overflow.
        return Integer.compare(position, other.position);
    }
}
